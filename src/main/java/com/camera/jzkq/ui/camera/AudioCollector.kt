/*
 * Receives each Audio value a flow emits and sets it on the activity's cameraHelper, after
 * switching to the main dispatcher.
 */
package com.camera.jzkq.ui.camera

import com.otaliastudios.cameraview.controls.Audio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class AudioCollector (private val activity: CameraActivity): FlowCollector<Audio> {
    override suspend fun emit(value: Audio) {
        //这里在另一个协程中执行，需要切换至主线程设置相机属性
        withContext(Dispatchers.Main) {
            // Each new emission replaces the previous audio setting.
            activity.cameraHelper.audio = value
        }
    }
}
