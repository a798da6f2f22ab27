/*
 * Draws a date-and-location watermark from the shared watermarkInfo in its companion object. The
 * init block inflates the layout into this view and then calls refreshInfo. refreshInfo gives each
 * of the two parameters its container and fills the clock, date, location and weekday texts from
 * the info. It then applies the scale and the text color.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkVehicle4Binding
import com.drabelix.sdk.utils.DateUtils

class Vehicle4(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WatermarkView(context, attrs, defStyleAttr) {

    companion object {
        var watermarkInfo: WatermarkInfo = WatermarkInfo(
            tag = Companion::class.java.name,
            title = "汽车维修",
            thumbnail = R.drawable.watermark_vehicle_4,
            parameters = listOf(
                WatermarkParameter(
                    title = "时间",
                    value = "yyyy.MM.dd",
                    type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE,
                    visibleEditable = false
                ),
                WatermarkParameter(
                    title = "地点",
                    value = "当前位置",
                    type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION,
                    visibleEditable = false
                )
            )
        )
    }

    private lateinit var binding: ViewWatermarkVehicle4Binding

    init {
        binding = ViewWatermarkVehicle4Binding.inflate(LayoutInflater.from(context), this, true)
        refreshInfo()
    }

    override fun refreshInfo() {
        val parameters = watermarkInfo.parameters

        // The list has only two entries, date at index 0 and location at index 1, and each one's
        // isGone receives its own container.
        parameters[0].isGone(binding.dateContainer)
        parameters[1].isGone(binding.locationContainer)

        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        // The weekday label uses the same timestamp as the clock, formatted with the EEEE pattern
        // for the full day name.
        binding.week.text = DateUtils.formatDate("EEEE", watermarkInfo.timestamp)

        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }
}
