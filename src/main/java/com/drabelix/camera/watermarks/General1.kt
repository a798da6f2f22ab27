/*
 * Shows a time, date and location watermark driven by the companion's shared WatermarkInfo, whose
 * two parameters decide only whether the date and location containers show. The init block calls
 * refreshInfo once the binding is inflated; refreshInfo applies visibility through isGone, writes
 * the texts, then reapplies scale and text colour.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkGeneral1Binding
import com.drabelix.sdk.utils.DateUtils

class General1(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WatermarkView(context, attrs, defStyleAttr) {

    private var binding: ViewWatermarkGeneral1Binding =
        ViewWatermarkGeneral1Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        refreshInfo()
    }

    override fun refreshInfo() {
        val list = watermarkInfo.parameters
        // Index 0 is the date parameter and index 1 the location one, matching the companion list
        // order.
        isGone(list[0], binding.dateContainer)
        isGone(list[1], binding.locationContainer)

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
            thumbnail = R.drawable.watermark_general_1,
            parameters = listOf(
                WatermarkParameter("", "yyyy.MM.dd", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE),
                WatermarkParameter("", "当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION),
            )
        )
    }
}
