/*
 * Receives the outcome of a location request made for one parameter row of the edit screen. On
 * success it calls showLocationWindow with the adapter, WatermarkInfo, row position and
 * WatermarkView given at construction, without reading the location value itself. On error it only
 * writes a debug log through the activity's logHelper.
 */
package com.camera.jzkq.ui.camera

import com.amap.api.location.AMapLocation
import com.drabelix.camera.watermarks.WatermarkInfo
import com.drabelix.camera.watermarks.WatermarkView
import com.drabelix.sdk.helper.OptionError
import com.drabelix.sdk.helper.OptionResult
import com.drabelix.sdk.helper.OptionSuccess

/**
 * 定位结果回调：定位成功后打开地址选择
 */
internal class LocationResultCallback(private val activity: WatermarkEditActivity,
                                      private val adapter: WatermarkParameterAdapter,
                                      private val watermarkInfo: WatermarkInfo,
                                      private val position: Int,
                                      private val watermarkView: WatermarkView,
) : (OptionResult<AMapLocation?>) -> Unit {
  override fun invoke(result: OptionResult<AMapLocation?>) {
    when (result) {
      is OptionSuccess -> {
        showLocationWindow(adapter, watermarkInfo, position, watermarkView)
      }
      is OptionError -> {
        activity.logHelper.d("获取定位失败")
      }
    }
  }
}
