/*
 * Renders a hotel watermark whose content comes from the companion's shared watermarkInfo.
 * Construction inflates the layout into this view and runs refreshInfo. That method gives each of
 * the five parameters its container to decide visibility, fills the three custom fields plus time,
 * date and location, then applies scale and text color. All instances read the same companion
 * state, so a change to it shows in a view only after refreshInfo runs again.
 */
package com.drabelix.camera.watermarks

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkHotel2Binding
import com.drabelix.sdk.utils.DateUtils

@SuppressLint("SetTextI18n")
class Hotel2(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, ) : WatermarkView(context, attrs, defStyleAttr) {

    /**
     * Must stay above the init block, because Kotlin runs initializers in source order; otherwise
     * refreshInfo would touch a binding that is not yet set.
     */
    private val binding = ViewWatermarkHotel2Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        refreshInfo()
    }

    override fun refreshInfo() {
        val parameters = watermarkInfo.parameters

        // Indexes 0 to 4 rely on the companion list order, and a list with fewer than five entries
        // throws IndexOutOfBoundsException here.
        parameters[0].isGone(binding.dateContainer)
        parameters[1].isGone(binding.locationContainer)
        parameters[2].isGone(binding.customContainer)
        parameters[3].isGone(binding.custom2Container)
        parameters[4].isGone(binding.custom3Container)

        // 配置属性
        binding.custom.text = parameters[2].value
        binding.custom2.text = parameters[3].value
        binding.custom3.text = parameters[4].value
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

    companion object {
        var watermarkInfo: WatermarkInfo

        init {
            // Inside the companion, this is the companion object, so tag ends in $Companion.
            val tag = this::class.java.name
            val image = R.drawable.watermark_hotel_2
            val parameter = listOf(
                WatermarkParameter("时间", "yyyy.MM.dd EEEE", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false),
                WatermarkParameter("地点", "当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false),
                WatermarkParameter("拍摄人", "请输入内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true),
                WatermarkParameter("酒店名称", "请输入内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true),
                WatermarkParameter("工作内容", "请输入内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true)
            )
            watermarkInfo = WatermarkInfo(tag, "一客一换", image, parameters = parameter)
        }
    }
}
