/*
 * Holds a report's tag, title and parameter list, and derives its timestamp, formatted date and
 * location on each read. When CameraPreferences.isAntiCounterfeiting is set, customTimeMillis and
 * customLocation are ignored: the live clock and LocationHelper's current address are used
 * instead. Location falls back from the custom value to the current address, then to
 * DEFAULT_LOCATION.
 */
package com.drabelix.camera.reports

import com.drabelix.camera.config.CameraPreferences
import com.drabelix.camera.location.LocationHelper
import com.drabelix.sdk.utils.DateUtils

data class ReportInfo(
    val tag: String,
    val title: String,
    var customTimeMillis: Long? = null,
    var customLocation: String? = null,
    val parameters: MutableList<ReportParameter>
) {
    /**
     * With no custom time, or with the flag set, each read returns a new clock value.
     */
    val timestamp: Long
        get() {
            return if (CameraPreferences.isAntiCounterfeiting) {
                System.currentTimeMillis()
            } else {
                customTimeMillis ?: System.currentTimeMillis()
            }
        }

    val dateTime: String
        get() {
            // The first DATE-type parameter's value is used as the format pattern; with none,
            // DEFAULT_DATE_FORMAT applies.
            val dateFormat = parameters.find {
                it.type == ReportParameter.REPORT_PARAMETER_TYPE_DATE
            }?.value ?: DEFAULT_DATE_FORMAT
            return DateUtils.formatDate(dateFormat, timestamp)
        }

    val location: String
        get() {
            return if (CameraPreferences.isAntiCounterfeiting) {
                LocationHelper.currentAMapLocation?.address ?: DEFAULT_LOCATION
            } else {
                customLocation ?: (LocationHelper.currentAMapLocation?.address
                    ?: DEFAULT_LOCATION)
            }
        }

    companion object {
        const val DEFAULT_DATE_FORMAT = "yyyy年MM月dd日 HH时mm分"
        const val DEFAULT_LOCATION = "当前位置"
    }
}
