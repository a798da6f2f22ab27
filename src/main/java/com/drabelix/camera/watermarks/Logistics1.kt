/*
 * Renders a delivery watermark showing a deliveryman name, time, weekday, date and location.
 * Construction inflates the layout and runs refreshInfo, which reads the shared companion
 * watermarkInfo. It sets container visibility from the three parameters and fills the text fields,
 * then applies scale and text color.
 */
package com.drabelix.camera.watermarks

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkLogistics1Binding
import com.drabelix.sdk.utils.DateUtils

@SuppressLint("SetTextI18n")
class Logistics1(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, ) : WatermarkView(context, attrs, defStyleAttr) {

    private val binding = ViewWatermarkLogistics1Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        refreshInfo()
    }

    override fun refreshInfo() {
        val parameters = watermarkInfo.parameters

        // Parameter order differs from the hotel watermarks: index 0 is the editable deliveryman
        // field, and date and location follow at 1 and 2.
        parameters[0].isGone(binding.deliverymanContainer)
        parameters[1].isGone(binding.dateContainer)
        parameters[2].isGone(binding.locationContainer)

        binding.deliveryman.text = parameters[0].value
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        // The E pattern takes the weekday from the same timestamp that feeds the time field, so
        // both are read from one value.
        binding.week.text = DateUtils.formatDate("E", watermarkInfo.timestamp)

        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

    companion object {
        var watermarkInfo: WatermarkInfo

        init {
            val tag = this::class.java.name
            val image = R.drawable.watermark_logistics_1
            val parameter = listOf(
                WatermarkParameter("配送员", "骑手", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true),
                WatermarkParameter("时间", "yyyy.MM.dd", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false),
                WatermarkParameter("地点", "当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false)
            )
            watermarkInfo = WatermarkInfo(tag, "外卖已送达", image, parameters = parameter)
        }
    }
}
