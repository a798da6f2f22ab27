/*
 * Draws a watermark overlay whose texts and visibility come from the shared watermarkInfo in its
 * companion object. Construction inflates the layout into this view and then calls refreshInfo.
 * refreshInfo pairs each of the six parameters, by its position in the list, with a container and
 * fills the text views from the parameter values and from the info's time, date and location. It
 * then applies the scale and the text color.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkVehicle3Binding
import com.drabelix.sdk.utils.DateUtils

class Vehicle3(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WatermarkView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Because this lives in the companion, every Vehicle3 instance reads the same object, and
         * assigning a new one changes what the next refreshInfo shows. The tag becomes the
         * companion's class name, com.drabelix.camera.watermarks.Vehicle3$Companion, which
         * WatermarkHelper matches on lookup.
         */
        var watermarkInfo: WatermarkInfo = WatermarkInfo(
            tag = Companion::class.java.name,
            title = "汽车维修",
            thumbnail = R.drawable.watermark_vehicle_3,
            parameters = listOf(
                WatermarkParameter(
                    title = "车辆故障",
                    value = "请输入内容",
                    type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT,
                    visibleEditable = true
                ),
                WatermarkParameter(
                    title = "故障问题",
                    value = "请输入内容",
                    type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT,
                    visibleEditable = true
                ),
                WatermarkParameter(
                    title = "维修建议",
                    value = "请输入内容",
                    type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT,
                    visibleEditable = true
                ),
                WatermarkParameter(
                    title = "车牌号",
                    value = "请输入内容",
                    type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT,
                    visibleEditable = true
                ),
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

    private lateinit var binding: ViewWatermarkVehicle3Binding

    init {
        // binding must be assigned before refreshInfo runs, because reading the lateinit field
        // earlier throws UninitializedPropertyAccessException. Passing true attaches the inflated
        // layout as a child of this view.
        binding = ViewWatermarkVehicle3Binding.inflate(LayoutInflater.from(context), this, true)
        refreshInfo()
    }

    override fun refreshInfo() {
        // The indexes are fixed list positions. Reordering or removing a parameter above changes
        // which container each one controls, and a list shorter than six throws
        // IndexOutOfBoundsException.
        watermarkInfo.parameters.apply {
            this[0].isGone(binding.nameContainer)
            this[1].isGone(binding.driverPhoneContainer)
            this[2].isGone(binding.resultContainer)
            this[3].isGone(binding.licensePlateNumberContainer)
            this[4].isGone(binding.dateContainer)
            this[5].isGone(binding.locationContainer)

            binding.name.text = this[0].value
            binding.driverPhone.text = this[1].value
            binding.resultText.text = this[2].value
            binding.licensePlateNumber.text = this[3].value
            // The clock comes from timestamp, so 14:05 shows "14:05". The date and location lines
            // use dateTime and location, not the values of parameters 4 and 5.
            binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
            binding.date.text = watermarkInfo.dateTime
            binding.location.text = watermarkInfo.location
        }

        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }
}
