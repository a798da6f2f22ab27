package com.drabelix.camera.watermarks

/**
 * Names for the WatermarkParameter type codes: LAYOUT is a short custom text row.
 */
object ParameterType {
    const val LAYOUT = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT
    const val TIMESTAMP = WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE
    const val LOCATION = WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION
}
