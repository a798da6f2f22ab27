/*
 * Renders a clock-in watermark view whose content comes from one WatermarkInfo shared through the
 * companion object. Construction inflates the layout and then calls refreshInfo, which copies
 * time, date and location into the views and then applies scale and text color; later changes to
 * watermarkInfo appear only after another refreshInfo call.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkWork1Binding
import com.drabelix.sdk.utils.DateUtils

class Work1(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WatermarkView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * A companion var, so every Work1 view reads the same object; its id is the companion's
         * JVM name, "com.drabelix.camera.watermarks.Work1$Companion".
         */
        var watermarkInfo = WatermarkInfo(
            Companion::class.java.name,
            "打卡",
            R.drawable.watermark_work_1,
            parameters = listOf(
                WatermarkParameter("时间", "yyyy.MM.dd EEEE", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false),
                WatermarkParameter("地点", "当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false),
            )
        )
    }

    private val binding: ViewWatermarkWork1Binding =
        ViewWatermarkWork1Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kept below binding because Kotlin runs initializers in declaration order; placed earlier,
     * refreshInfo would find binding unset.
     */
    init {
        refreshInfo()
    }

    override fun refreshInfo() {
        // Indexes follow the parameters list order: 0 is the date entry, 1 the location entry.
        watermarkInfo.parameters[0].isGone(binding.dateContainer)
        watermarkInfo.parameters[1].isGone(binding.locationContainer)
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

}
