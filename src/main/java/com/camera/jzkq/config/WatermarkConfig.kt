/*
 * Tells whether a watermark tag is reserved for VIP users, and names the watermark the camera
 * starts with.
 */
package com.camera.jzkq.config

import com.drabelix.camera.watermarks.Property1
import com.drabelix.camera.watermarks.Property2
import com.drabelix.camera.watermarks.WatermarkInfo
import com.drabelix.camera.watermarks.Work1

/**
 * Which watermarks need VIP, and the one the camera starts with.
 */
object WatermarkConfig {

    /**
     * 会员水印：物业管理组
     */
    private val vipWatermarkTags = setOf(Property1.watermarkInfo.tag, Property2.watermarkInfo.tag)

    /**
     * Matched by tag text only; the set is built once, when the object is first used.
     */
    fun isVipWatermark(tag: String): Boolean = tag in vipWatermarkTags

    fun getDefaultWatermark(): WatermarkInfo = Work1.watermarkInfo
}
