/*
 * Renders a watermark whose content comes from one companion-held WatermarkInfo shared by all
 * instances. Construction inflates the layout and fills it at once, but later changes to that info
 * appear only after refreshInfo runs again. Each refresh pairs parameters with views by list
 * index, copies the texts, and then applies scale and text color.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkLogistics6Binding
import com.drabelix.sdk.utils.DateUtils

class Logistics6(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WatermarkView(context, attrs, defStyleAttr) {

    private var binding: ViewWatermarkLogistics6Binding

    init {
        // With the attach flag set to true, the inflated layout becomes a child of this view, so
        // binding refers to views inside this view's own hierarchy.
        binding = ViewWatermarkLogistics6Binding.inflate(LayoutInflater.from(context), this, true)

        // This call must come after binding is assigned, because refreshInfo reads binding's
        // views.
        refreshInfo()
    }

    override fun refreshInfo() {
        val parameter = watermarkInfo.parameters

        // Indices 0 to 4 must follow the order of the parameters list below, and a list with fewer
        // than five entries throws at the first missing index.
        parameter[0].isGone(binding.driverNameContainer)
        parameter[1].isGone(binding.driverPhoneContainer)
        parameter[2].isGone(binding.licensePlateNumberContainer)
        parameter[3].isGone(binding.dateContainer)
        parameter[4].isGone(binding.locationContainer)

        binding.driverName.text = parameter[0].value
        binding.driverPhone.text = parameter[1].value
        binding.licensePlateNumber.text = parameter[2].value
        // Only hours and minutes of the timestamp are shown, so a moment at 14:05 displays as
        // "14:05". The date line comes from dateTime, not from the "yyyy.MM.dd" parameter value.
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location

        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

    companion object {

        /**
         * One object shared by all Logistics6 views. name resolves to the companion class, e.g.
         * "com.drabelix.camera.watermarks.Logistics6$Companion".
         */
        var watermarkInfo = WatermarkInfo(
            tag = Companion::class.java.name,

            title = "冷链配送",

            thumbnail = R.drawable.watermark_logistics_6,

            parameters = listOf(
                WatermarkParameter(title = "司机姓名", value = "请输入内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true),
                WatermarkParameter(title = "司机电话", value = "请输入内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true),
                WatermarkParameter(title = "车牌号", value = "请输入内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true),
                WatermarkParameter(title = "时间", value = "yyyy.MM.dd", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false),
                WatermarkParameter(title = "地点", value = "当前位置", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false),
            )
        )
    }

}
