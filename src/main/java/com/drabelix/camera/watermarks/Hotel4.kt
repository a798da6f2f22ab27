/*
 * Renders a smaller hotel watermark with three parameters: date, location and one custom entry.
 * After the layout is inflated into this view, the init block runs refreshInfo. It sets the
 * visibility of the three containers from their parameters, copies the custom value and fills
 * time, date and location. Then it applies scale and text color, all from the shared companion
 * watermarkInfo.
 */
package com.drabelix.camera.watermarks

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkHotel4Binding
import com.drabelix.sdk.utils.DateUtils

@SuppressLint("SetTextI18n")
class Hotel4(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, ) : WatermarkView(context, attrs, defStyleAttr) {

    private val binding = ViewWatermarkHotel4Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        refreshInfo()
    }

    override fun refreshInfo() {
        val parameters = watermarkInfo.parameters

        // Only indexes 0 to 2 are used, matching the three-entry list built in the companion, so
        // extra entries added there would not be shown by this method.
        parameters[0].isGone(binding.dateContainer)
        parameters[1].isGone(binding.locationContainer)
        parameters[2].isGone(binding.customContainer)

        // 配置属性
        binding.custom.text = parameters[2].value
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
            val image = R.drawable.watermark_hotel_4
            val parameter = listOf(
                WatermarkParameter("时间", "yyyy.MM.dd EEEE", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false),
                WatermarkParameter("地点", "当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false),
                WatermarkParameter("拍摄人", "请输入内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true)
            )
            watermarkInfo = WatermarkInfo(tag, "人员登记", image, parameters = parameter)
        }
    }
}
