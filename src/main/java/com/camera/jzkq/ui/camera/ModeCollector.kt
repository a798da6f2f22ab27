/*
 * Receives each Mode value a flow emits and applies it to the activity's cameraHelper on the main
 * dispatcher.
 */
package com.camera.jzkq.ui.camera

import com.otaliastudios.cameraview.controls.Mode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class ModeCollector (private val activity: CameraActivity): FlowCollector<Mode> {
    override suspend fun emit(value: Mode) {
        //这里在另一个协程中执行，需要切换至主线程设置相机属性
        withContext(Dispatchers.Main) {
            // The latest emitted mode wins.
            activity.cameraHelper.mode = value
        }
    }
}
