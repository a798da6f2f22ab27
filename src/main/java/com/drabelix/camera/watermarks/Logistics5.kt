/*
 * Builds a watermark overlay view that shows its three editable text parameters through the
 * driverName, driverPhone and licensePlateNumber views of its binding, followed by date, time and
 * location. refreshInfo reads the companion's shared WatermarkInfo on each call, so edits to it
 * appear only after the next call. init makes the first call once binding is ready.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkLogistics5Binding
import com.drabelix.sdk.utils.DateUtils

class Logistics5(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WatermarkView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Positions matter: index 0 fills driverName, 1 fills driverPhone, 2 fills
         * licensePlateNumber, 3 controls dateContainer and 4 controls locationContainer. The tag
         * is the companion's class name.
         */
        var watermarkInfo = WatermarkInfo(
            tag = javaClass.name,
            title = "装载记录",
            thumbnail = R.drawable.watermark_logistics_5,
            parameters = listOf(
                WatermarkParameter("营业部", "请输入内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true), // 0
                WatermarkParameter("拍摄人", "请输入内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true), // 1
                WatermarkParameter("物流单位", "请输入内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true), // 2
                WatermarkParameter("时间", "yyyy.MM.dd", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false), // 3
                WatermarkParameter("地点", "当前位置", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false), // 4
            )
        )
    }

    private var binding = ViewWatermarkLogistics5Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        refreshInfo()
    }

    override fun refreshInfo() {
        val parameters = watermarkInfo.parameters
        isGone(parameters[0], binding.driverNameContainer)
        isGone(parameters[1], binding.driverPhoneContainer)
        isGone(parameters[2], binding.licensePlateNumberContainer)
        isGone(parameters[3], binding.dateContainer)
        isGone(parameters[4], binding.locationContainer)

        binding.driverName.text = parameters[0].value
        binding.driverPhone.text = parameters[1].value
        binding.licensePlateNumber.text = parameters[2].value
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)

        // Date and location texts come from WatermarkInfo fields rather than from parameters[3] or
        // [4]. Those two parameters are used here only for the isGone check.
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }
}
