/*
 * Handles the result of a location request by refreshing the watermark view when it succeeds and
 * logging a debug message when it fails. The location inside a success is not read here.
 */
package com.camera.jzkq.ui.camera

import com.amap.api.location.AMapLocation
import com.drabelix.sdk.helper.OptionError
import com.drabelix.sdk.helper.OptionResult
import com.drabelix.sdk.helper.OptionSuccess

internal class LocationResultHandler(private val activity: CameraActivity) : (OptionResult<AMapLocation?>) -> Unit {

    override fun invoke(result: OptionResult<AMapLocation?>) {
        when (result) {
            is OptionSuccess -> {
                // The ?. call skips the refresh when customWatermarkView is null.
                activity.cameraHelper.customWatermarkView?.refreshInfo()
            }
            is OptionError -> {
                activity.logHelper.d("获取定位失败")
            }
        }
    }

}
