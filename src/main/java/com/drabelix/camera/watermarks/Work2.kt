/*
 * Shows a meeting-record watermark filled from a companion-level WatermarkInfo that all Work2
 * instances share. The layout is inflated and attached first, then refreshInfo pushes visibility,
 * clock time, date text and location into the bound views before applying scale and text color.
 * Editing watermarkInfo has no visible effect until refreshInfo runs again.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkWork2Binding
import com.drabelix.sdk.utils.DateUtils

class Work2(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WatermarkView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Reassigning or mutating this var affects every Work2 view at once; the id resolves to
         * "com.drabelix.camera.watermarks.Work2$Companion".
         */
        var watermarkInfo = WatermarkInfo(
            Companion::class.java.name,
            "会议记录",
            R.drawable.watermark_work_2,
            parameters = listOf(
                WatermarkParameter("时间", "yyyy.MM.dd EEEE", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false),
                WatermarkParameter("地点", "当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false),
            )
        )
    }

    private val binding: ViewWatermarkWork2Binding =
        ViewWatermarkWork2Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Relies on binding being initialized above it; moving this block before that property would
     * make refreshInfo dereference an unset binding.
     */
    init {
        refreshInfo()
    }

    override fun refreshInfo() {
        watermarkInfo.parameters[0].isGone(binding.dateContainer)
        watermarkInfo.parameters[1].isGone(binding.locationContainer)
        // HH:mm gives a 24-hour clock, so a timestamp at 2:05 PM reads "14:05".
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

}
