/*
 * Renders a hotel watermark from the companion's shared watermarkInfo, which is read fresh on each
 * refresh. Construction inflates the layout into this view and runs refreshInfo. That method hands
 * each of the five parameters its container for visibility and copies parameters 2 to 4 into the
 * custom fields. It then fills time, date and location from watermarkInfo before applying scale
 * and text color.
 */
package com.drabelix.camera.watermarks

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkHotel3Binding
import com.drabelix.sdk.utils.DateUtils

@SuppressLint("SetTextI18n")
class Hotel3(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, ) : WatermarkView(context, attrs, defStyleAttr) {

    private val binding = ViewWatermarkHotel3Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        refreshInfo()
    }

    override fun refreshInfo() {
        val parameters = watermarkInfo.parameters

        parameters[0].isGone(binding.dateContainer)
        parameters[1].isGone(binding.locationContainer)
        parameters[2].isGone(binding.customContainer)
        parameters[3].isGone(binding.custom2Container)
        parameters[4].isGone(binding.custom3Container)

        // 配置属性
        binding.custom.text = parameters[2].value
        binding.custom2.text = parameters[3].value
        binding.custom3.text = parameters[4].value
        // Time is formatted from timestamp on every refresh, while date and location are taken as
        // prepared strings. The date parameter's own value is never read by this method.
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

    companion object {
        /**
         * Set in the companion init, which runs when the class is loaded, so it is available
         * before the constructor calls refreshInfo.
         */
        var watermarkInfo: WatermarkInfo

        init {
            val tag = this::class.java.name
            val image = R.drawable.watermark_hotel_3
            val parameter = listOf(
                WatermarkParameter("时间", "yyyy.MM.dd EEEE", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false),
                WatermarkParameter("地点", "当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false),
                WatermarkParameter("拍摄人", "请输入内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true),
                WatermarkParameter("酒店名称", "请输入内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true),
                WatermarkParameter("工作内容", "请输入内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true)
            )
            watermarkInfo = WatermarkInfo(tag, "日常消杀", image, parameters = parameter)
        }
    }
}
