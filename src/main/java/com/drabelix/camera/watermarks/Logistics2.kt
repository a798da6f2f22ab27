/*
 * Builds a watermark overlay view. The companion holds one WatermarkInfo that every instance
 * shares, and refreshInfo copies its parameters, timestamp, dateTime and location into the
 * inflated layout.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkLogistics2Binding
import com.drabelix.sdk.utils.DateUtils

class Logistics2(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WatermarkView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Inside the companion, javaClass is the companion's own class, so tag holds that class
         * name. Because this is a var, a newly assigned WatermarkInfo reaches every instance at
         * its next refreshInfo.
         */
        var watermarkInfo = WatermarkInfo(
            tag = javaClass.name,
            title = "外卖已送达",
            thumbnail = R.drawable.watermark_logistics_2,
            parameters = listOf(
                WatermarkParameter("配送员", "骑手", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true), // 0
                WatermarkParameter("时间", "yyyy.MM.dd", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false), // 1
                WatermarkParameter("地点", "当前位置", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false), // 2
            )
        )
    }

    /**
     * This is declared before init, so the layout is inflated and attached to this view before the
     * first refreshInfo reads binding.
     */
    private var binding = ViewWatermarkLogistics2Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        refreshInfo()
    }

    override fun refreshInfo() {
        val parameters = watermarkInfo.parameters
        // Parameters are paired with containers by index, so the list above must keep the order 0
        // deliveryman, 1 date, 2 location.
        isGone(parameters[0], binding.deliverymanContainer)
        isGone(parameters[1], binding.dateContainer)
        isGone(parameters[2], binding.locationContainer)

        binding.deliveryman.text = parameters[0].value
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)

        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        binding.week.text = DateUtils.formatDate("E", watermarkInfo.timestamp)

        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }
}
