package com.camera.jzkq.ui.camera

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * The colour Int goes to gridColor unchanged, with no range check here.
 */
class GridColorCollector (private val activity: CameraActivity): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        //这里在另一个协程中执行，需要切换至主线程设置相机属性
        withContext(Dispatchers.Main) {
            activity.cameraHelper.gridColor = value
        }
    }
}
