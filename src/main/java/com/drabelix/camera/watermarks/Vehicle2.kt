/*
 * Shows a "车辆保养" watermark with maintenance item, advice, result and plate number, plus time, date
 * and location. The data comes from the companion's watermarkInfo, which all Vehicle2 instances
 * share. The constructor inflates the view and calls refreshInfo, which can run again to redraw
 * after the parameters change.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkVehicle2Binding
import com.drabelix.sdk.utils.DateUtils

class Vehicle2(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): WatermarkView(context, attrs, defStyle) {

    companion object {
        /**
         * This is one shared, mutable instance, so assigning a new WatermarkInfo or editing its
         * parameters affects every Vehicle2 at its next refreshInfo.
         */
        var watermarkInfo: WatermarkInfo
        init {
            val tag = Companion::class.java.name
            val thumbnail = R.drawable.watermark_vehicle_2
            // Positions here are fixed, because refreshInfo reads index 0 to 5 in this order.
            val parameters = listOf(
                WatermarkParameter(title = "保养项目", value = "请输入内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true),
                WatermarkParameter(title = "保养建议", value = "请输入内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true),
                WatermarkParameter(title = "检查结果", value = "请输入内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true),
                WatermarkParameter(title = "车牌号", value = "请输入内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true),
                WatermarkParameter(title = "时间", value = "yyyy.MM.dd", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false),
                WatermarkParameter(title = "地点", value = "当前位置", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false),
            )
            watermarkInfo = WatermarkInfo(
                tag = tag,
                title = "车辆保养",
                thumbnail = thumbnail,
                parameters = parameters
            )
        }
    }

    private var binding: ViewWatermarkVehicle2Binding

    init {
        // The layout is inflated and attached to this view before refreshInfo, which needs binding
        // set.
        binding = ViewWatermarkVehicle2Binding.inflate(LayoutInflater.from(context), this, true)
        refreshInfo()
    }

    override fun refreshInfo() {
        val parameters = watermarkInfo.parameters
        // Each of the six parameters is passed to isGone with the container that holds its text.
        isGone(parameters[0], binding.nameContainer)
        isGone(parameters[1], binding.driverPhoneContainer)
        isGone(parameters[2], binding.resultContainer)
        isGone(parameters[3], binding.licensePlateNumberContainer)
        isGone(parameters[4], binding.dateContainer)
        isGone(parameters[5], binding.locationContainer)
        // The first three entries go to the views named name, driverPhone and resultText, whatever
        // their titles.
        binding.name.text = parameters[0].value
        binding.driverPhone.text = parameters[1].value
        binding.resultText.text = parameters[2].value
        binding.licensePlateNumber.text = parameters[3].value
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location

        // Scale and text colour are applied only after every text is set.
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

}
