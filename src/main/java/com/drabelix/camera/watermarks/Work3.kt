/*
 * Draws an attendance watermark backed by a single WatermarkInfo stored in the companion object
 * and shared by all Work3 views. Inflation happens during construction, followed immediately by
 * refreshInfo, which sets container visibility, fills the time, date and location texts, and then
 * applies scale and text color; callers must call refreshInfo again after changing the info.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkWork3Binding
import com.drabelix.sdk.utils.DateUtils

class Work3(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WatermarkView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Shared mutable state: one instance for the whole class, named by the companion's JVM
         * class name "com.drabelix.camera.watermarks.Work3$Companion".
         */
        var watermarkInfo = WatermarkInfo(
            Companion::class.java.name,
            "考勤",
            R.drawable.watermark_work_3,
            parameters = listOf(
                WatermarkParameter("时间", "yyyy.MM.dd EEEE", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false),
                WatermarkParameter("地点", "当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false),
            )
        )
    }

    private val binding: ViewWatermarkWork3Binding =
        ViewWatermarkWork3Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Depends on declaration order; binding must already be inflated when this runs.
     */
    init {
        refreshInfo()
    }

    override fun refreshInfo() {
        // Parameter positions are fixed: reordering the list would wire date and location to the
        // wrong containers.
        watermarkInfo.parameters[0].isGone(binding.dateContainer)
        watermarkInfo.parameters[1].isGone(binding.locationContainer)
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

}
