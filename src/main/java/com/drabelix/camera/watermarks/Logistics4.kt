/*
 * Builds a watermark overlay view with three editable text rows (driverName, driverPhone,
 * licensePlateNumber) plus date and location rows. One WatermarkInfo in the companion is shared by
 * all instances. The constructor inflates the binding, init makes the first refreshInfo call, and
 * later calls pick up any change to that info.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkLogistics4Binding
import com.drabelix.sdk.utils.DateUtils

class Logistics4(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WatermarkView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * refreshInfo reads these five parameters as indices 0 to 4. Adding, removing or
         * reordering entries must be matched there, or the wrong row is hidden or filled. A list
         * shorter than five throws IndexOutOfBoundsException.
         */
        var watermarkInfo = WatermarkInfo(
            tag = javaClass.name,
            title = "物流配送",
            thumbnail = R.drawable.watermark_logistics_4,
            parameters = listOf(
                WatermarkParameter("司机姓名", "请输入内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true), // 0
                WatermarkParameter("司机电话", "请输入内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true), // 1
                WatermarkParameter("车牌号", "请输入内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true), // 2
                WatermarkParameter("时间", "yyyy.MM.dd", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false), // 3
                WatermarkParameter("地点", "当前位置", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false), // 4
            )
        )
    }

    private var binding = ViewWatermarkLogistics4Binding.inflate(LayoutInflater.from(context), this, true)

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
        // Time is formatted from the same timestamp with pattern HH:mm, separate from the date
        // parameter's yyyy.MM.dd value. This layout sets no week field.
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)

        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        // Scale and text colour are reapplied on every refresh, after all texts are set.
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }
}
