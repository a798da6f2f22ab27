/*
 * Applies each emitted WatermarkInfo on the main dispatcher: it finds the view by tag, makes a
 * click open editing, installs the view on cameraHelper, and refreshes the floating window, also
 * for null.
 */
package com.camera.jzkq.ui.camera

import com.drabelix.camera.watermarks.WatermarkInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class WatermarkCollector (private val activity: CameraActivity): FlowCollector<WatermarkInfo?> {
    override suspend fun emit(value: WatermarkInfo?) {
        //这里在另一个协程中执行，需要切换至主线程设置相机属性
        withContext(Dispatchers.Main) {
            val cameraHelper = activity.cameraHelper
            // Null clears the custom watermark view.
            if (value == null) {
                cameraHelper.customWatermarkView = null
            } else {
                // If no view matches the tag, the lookup yields null and the camera's watermark
                // view is cleared.
                val watermarkView = activity.watermarkHelper.getWatermarkView(value.tag)
                watermarkView?.apply {
                    clickCallback = {
                        activity.optionEditWatermark(value)
                    }
                    refreshInfo()
                }
                cameraHelper.customWatermarkView = watermarkView
            }
            //浮窗功能-更新水印内容
            activity.watermarkWindow?.refreshCurrentWatermarkInfo(value)
        }
    }
}
