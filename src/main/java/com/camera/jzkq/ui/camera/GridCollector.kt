/*
 * Receives each Grid value a flow emits and sets it as the activity's cameraHelper grid, switching
 * to the main dispatcher first.
 */
package com.camera.jzkq.ui.camera

import com.otaliastudios.cameraview.controls.Grid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class GridCollector (private val activity: CameraActivity): FlowCollector<Grid> {
    override suspend fun emit(value: Grid) {
        //这里在另一个协程中执行，需要切换至主线程设置相机属性
        withContext(Dispatchers.Main) {
            activity.cameraHelper.grid = value
        }
    }
}
