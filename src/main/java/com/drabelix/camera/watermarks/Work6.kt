/*
 * Shows an end-of-work clock-in watermark whose data lives in a companion WatermarkInfo shared
 * across all Work6 views. Construction inflates the layout and runs refreshInfo once, which
 * updates container visibility, fills time, date and location, then applies scale and text color;
 * later edits to the info need another refreshInfo call to appear.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkWork6Binding
import com.drabelix.sdk.utils.DateUtils

class Work6(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WatermarkView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Shared by every Work6 view; the id is the companion's JVM name,
         * "com.drabelix.camera.watermarks.Work6$Companion".
         */
        var watermarkInfo = WatermarkInfo(
            Companion::class.java.name,
            "下班打卡",
            R.drawable.watermark_work_6,
            parameters = listOf(
                WatermarkParameter("时间", "yyyy.MM.dd EEEE", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false),
                WatermarkParameter("地点", "当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false),
            )
        )
    }

    private val binding: ViewWatermarkWork6Binding =
        ViewWatermarkWork6Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Initializers run in declaration order, so binding is already set when this block calls
     * refreshInfo.
     */
    init {
        refreshInfo()
    }

    override fun refreshInfo() {
        watermarkInfo.parameters[0].isGone(binding.dateContainer)
        watermarkInfo.parameters[1].isGone(binding.locationContainer)
        // Formatted as a 24-hour clock, for example "09:30" or "18:45".
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

}
