/*
 * Shows a watermark of time, date, location and one editable text field, fed by the companion's
 * WatermarkInfo that every Hotel1 view shares. After the binding is inflated, init calls
 * refreshInfo, which gates three containers with isGone, fills the texts, and finishes by
 * reapplying scale and text colour.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkHotel1Binding
import com.drabelix.sdk.utils.DateUtils

class Hotel1(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WatermarkView(context, attrs, defStyleAttr) {

    private var binding: ViewWatermarkHotel1Binding =
        ViewWatermarkHotel1Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        refreshInfo()
    }

    override fun refreshInfo() {
        val list = watermarkInfo.parameters
        // The index order date, location, custom must match the companion parameter list;
        // reordering either side mismatches containers and values.
        isGone(list[0], binding.dateContainer)
        isGone(list[1], binding.locationContainer)
        isGone(list[2], binding.customContainer)

        // Only the custom field takes its text from a parameter value; time, date and location
        // come from watermarkInfo itself.
        binding.custom.text = list[2].value
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location

        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

    companion object {
        var watermarkInfo: WatermarkInfo = WatermarkInfo(
            tag = this::class.java.name, // 必须填入此值作为类型标识
            title = "巡店",
            thumbnail = R.drawable.watermark_hotel_1,
            parameters = listOf(
                WatermarkParameter("时间", "yyyy.MM.dd EEEE", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE),
                WatermarkParameter("地点", "当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION),
                WatermarkParameter("拍摄人", "请输入内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, valueEditable = true),
            )
        )
    }
}
