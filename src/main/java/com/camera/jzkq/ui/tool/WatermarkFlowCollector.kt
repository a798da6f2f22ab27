/*
 * Mirrors each emitted watermark onto the camera on the main thread. Null clears the custom
 * watermark view. Otherwise, the helper's view for the watermark's tag is attached with a click
 * handler that opens editing. The watermark window, if present, is refreshed with the same value
 * in both cases.
 */
package com.camera.jzkq.ui.tool

import com.drabelix.camera.watermarks.WatermarkInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * 水印流的收集器。
 * 处理水印的应用和更新。
 *
 * @property activity 关联的[PuzzleActivity]实例。
 */
class WatermarkFlowCollector(
    private val activity: PuzzleActivity
) : FlowCollector<WatermarkInfo?> {

    /**
     * 处理收到的水印更新。
     * 将对应的水印视图设置到相机上（为空时清除），并刷新水印窗口的当前水印信息。
     *
     * @param value 需要更新的水印信息。
     */
    override suspend fun emit(value: WatermarkInfo?) {
        withContext(Dispatchers.Main) {
            if (value == null) {
                activity.cameraHelper.customWatermarkView = null
            } else {
                activity.cameraHelper.customWatermarkView =
                    activity.watermarkHelper.getWatermarkView(value.tag)?.apply {
                        clickCallback = { activity.optionEditWatermark(value) }
                        this.refreshInfo()
                    }
            }
            activity.watermarkWindow?.refreshCurrentWatermarkInfo(value)
        }
    }
}
