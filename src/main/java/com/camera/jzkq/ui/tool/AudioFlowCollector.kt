/*
 * Applies each Audio value emitted by a collected flow to the activity's camera helper, one value
 * per emit call.
 */
package com.camera.jzkq.ui.tool

import com.otaliastudios.cameraview.controls.Audio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * 音频设置流的收集器。
 * 将收到的音频设置应用到相机。
 *
 * @property activity 关联的[PuzzleActivity]实例。
 */
class AudioFlowCollector(
    private val activity: PuzzleActivity
) : FlowCollector<Audio> {

    /**
     * 处理收到的新音频设置。
     * 在主线程更新相机的音频设置。
     *
     * @param value 新的音频设置。
     */
    override suspend fun emit(value: Audio) {
        // Collection may run on any dispatcher, so the camera property is only set on the main
        // thread.
        withContext(Dispatchers.Main) {
            activity.cameraHelper.audio = value
        }
    }
}
