/*
 * Draws a watermark of time, date and weekday from the companion's shared WatermarkInfo. The
 * inflated binding exists before init calls refreshInfo, which sets the date container's
 * visibility from the first parameter, writes the texts, and then reapplies scale and text colour;
 * later changes to watermarkInfo show only after refreshInfo runs again.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkGeneral3Binding
import com.drabelix.sdk.utils.DateUtils

class General3(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WatermarkView(context, attrs, defStyleAttr) {

    private var binding: ViewWatermarkGeneral3Binding =
        ViewWatermarkGeneral3Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        refreshInfo()
    }

    override fun refreshInfo() {
        watermarkInfo.parameters.let { list ->
            isGone(list[0], binding.dateContainer)
        }

        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        // "E" is the abbreviated day-of-week pattern letter, so the clock and the weekday come
        // from the same timestamp.
        binding.week.text = DateUtils.formatDate("E", watermarkInfo.timestamp)

        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

    companion object {
        /**
         * tag resolves to the companion's class name, which keeps it unique among watermark
         * classes.
         */
        var watermarkInfo: WatermarkInfo = WatermarkInfo(
            tag = this::class.java.name, // 必须填入此值作为类型标识
            title = "时间打卡",
            thumbnail = R.drawable.watermark_general_3,
            parameters = listOf(
                WatermarkParameter("", "yyyy.MM.dd", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE),
                WatermarkParameter("", "当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION),
            )
        )
    }
}
