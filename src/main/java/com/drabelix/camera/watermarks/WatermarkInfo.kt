/*
 * Describes one watermark template and works out its display values on every read: the time, the
 * formatted date, the address and the city. When the anti-counterfeiting preference is on, the
 * time and address come from the clock and the live location, and the custom values are ignored.
 */
package com.drabelix.camera.watermarks

import com.amap.api.services.core.PoiItemV2
import com.drabelix.camera.config.CameraPreferences
import com.drabelix.camera.location.LocationHelper
import com.drabelix.sdk.utils.DateUtils

data class WatermarkInfo(
    val tag: String,
    val title: String,
    val thumbnail: Int,
    var scale: Float = 1F,
    var customTimeMillis: Long? = null,
    var customLocation: PoiItemV2? = null,
    val parameters: List<WatermarkParameter>
) {
    /**
     * A null customTimeMillis also means the current time.
     */
    val timestamp: Long
        get() = if (CameraPreferences.isAntiCounterfeiting) {
            System.currentTimeMillis()
        } else {
            customTimeMillis ?: System.currentTimeMillis()
        }

    /**
     * Uses the value of the first date-type parameter as the format pattern, or
     * DEFAULT_DATE_FORMAT when there is none.
     */
    val dateTime: String
        get() {
            val dateFormat =
                parameters.find { it.type == WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE }?.value
                    ?: DEFAULT_DATE_FORMAT
            return DateUtils.formatDate(dateFormat, timestamp)
        }

    val location: String
        get() = if (CameraPreferences.isAntiCounterfeiting) {
            LocationHelper.getFormatAddressByAMapLocation(CameraPreferences.locationFormat)
        } else {
            LocationHelper.getFormatAddressByPoiItemV2(
                CameraPreferences.locationFormat,
                customLocation
            )
        }

    /**
     * Always reads customLocation, whatever the anti-counterfeiting setting.
     */
    val city: String
        get() = LocationHelper.getFormatAddressByPoiItemV2(LocationHelper.FORMAT_CITY, customLocation)

    companion object {
        const val DEFAULT_DATE_FORMAT = "yyyy年MM月dd日 HH时mm分"
        const val DEFAULT_LOCATION = "当前位置"
    }
}
