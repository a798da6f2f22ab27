/*
 * Receives each Filters value a flow emits and assigns it to the activity's cameraHelper on the
 * main dispatcher.
 */
package com.camera.jzkq.ui.camera

import com.otaliastudios.cameraview.filter.Filters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class FiltersCollector (private val activity: CameraActivity): FlowCollector<Filters> {
    override suspend fun emit(value: Filters) {
        //这里在另一个协程中执行，需要切换至主线程设置相机属性
        withContext(Dispatchers.Main) {
            // emit resumes only after this assignment has run on the main thread.
            activity.cameraHelper.filters = value
        }
    }
}
