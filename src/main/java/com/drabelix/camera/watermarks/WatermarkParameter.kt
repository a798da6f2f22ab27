/*
 * Holds one field of a watermark template: its title, text value and type code, plus flags for
 * editing, visibility and VIP use.
 */
package com.drabelix.camera.watermarks

data class WatermarkParameter(
    val title: String,
    var value: String,
    val type: Int,
    var valueEditable: Boolean = true,
    var visible: Boolean = true,
    val visibleEditable: Boolean = true,
    var vip: Boolean = false
) {
    companion object {
        /**
         * WatermarkInfo.dateTime reads the value of a parameter with this type as a date pattern.
         */
        const val WATERMARK_PARAMETER_TYPE_DATE = 1
        const val WATERMARK_PARAMETER_TYPE_LOCATION = 2
        const val WATERMARK_PARAMETER_TYPE_LONGITUDE_AND_LATITUDE = 3
        const val WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT = 4
        const val WATERMARK_PARAMETER_TYPE_CUSTOM_LONG = 5
        const val WATERMARK_PARAMETER_TYPE_CUSTOM_IMAGE = 6
    }
}
