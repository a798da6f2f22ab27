/*
 * Pairs a section title with the watermark infos listed under it.
 */
package com.drabelix.camera.watermarks

data class WatermarkGroup(
    val title: String,
    val watermarkInfoList: List<WatermarkInfo>
)
