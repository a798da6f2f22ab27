/*
 * Renders a start-of-work clock-in watermark from a WatermarkInfo kept in the companion object, so
 * every Work5 view shares it. After the layout is inflated, refreshInfo sets the date and location
 * container states, writes the clock time, date and location texts, then applies scale and text
 * color; it has to be called again whenever the info changes.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkWork5Binding
import com.drabelix.sdk.utils.DateUtils

class Work5(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WatermarkView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * A single companion var for all instances; its id evaluates to
         * "com.drabelix.camera.watermarks.Work5$Companion".
         */
        var watermarkInfo = WatermarkInfo(
            Companion::class.java.name,
            "上班打卡",
            R.drawable.watermark_work_5,
            parameters = listOf(
                WatermarkParameter("时间", "yyyy.MM.dd EEEE", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false),
                WatermarkParameter("地点", "当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false),
            )
        )
    }

    private val binding: ViewWatermarkWork5Binding =
        ViewWatermarkWork5Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Placed after binding so refreshInfo runs against an inflated layout.
     */
    init {
        refreshInfo()
    }

    override fun refreshInfo() {
        // List order matters: index 0 drives the date container and index 1 the location
        // container.
        watermarkInfo.parameters[0].isGone(binding.dateContainer)
        watermarkInfo.parameters[1].isGone(binding.locationContainer)
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

}
