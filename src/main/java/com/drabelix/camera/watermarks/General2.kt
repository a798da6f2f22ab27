/*
 * Renders the same time, date and location fields as General1 but with its own layout binding and
 * thumbnail, reading the mutable companion WatermarkInfo that every General2 instance shares.
 * Construction inflates the layout before init runs refreshInfo, which gates the date and location
 * containers with isGone, fills the texts and ends by reapplying scale and text colour.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkGeneral2Binding
import com.drabelix.sdk.utils.DateUtils

class General2(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WatermarkView(context, attrs, defStyleAttr) {

    private var binding: ViewWatermarkGeneral2Binding =
        ViewWatermarkGeneral2Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        refreshInfo()
    }

    override fun refreshInfo() {
        val list = watermarkInfo.parameters
        isGone(list[0], binding.dateContainer)
        isGone(list[1], binding.locationContainer)

        // Formats only hours and minutes in 24-hour form, for example 08:30; the date line uses
        // the preformatted dateTime string.
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location

        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

    companion object {
        var watermarkInfo: WatermarkInfo = WatermarkInfo(
            tag = this::class.java.name, // 必须填入此值作为类型标识
            title = "",
            thumbnail = R.drawable.watermark_general_2,
            parameters = listOf(
                WatermarkParameter("", "yyyy.MM.dd", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE),
                WatermarkParameter("", "当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION),
            )
        )
    }
}
