/*
 * Shows a watermark with three user-entered text fields, a clock time, a date and a location, all
 * read from the companion's shared WatermarkInfo. Construction inflates the layout and calls
 * refreshInfo, which sets each container through isGone, fills the texts, then reapplies scale and
 * text colour; calling it again redraws after watermarkInfo changes.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkFmcg5Binding
import com.drabelix.sdk.utils.DateUtils

class Fmcg5(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WatermarkView(context, attrs, defStyleAttr) {

    /**
     * Must stay above the init block: initialisers run in declaration order, and refreshInfo reads
     * binding.
     */
    private var binding: ViewWatermarkFmcg5Binding =
        ViewWatermarkFmcg5Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        refreshInfo()
    }

    override fun refreshInfo() {
        val list = watermarkInfo.parameters
        // Parameters are matched by index, so the companion list order must match: name, custom,
        // custom2, date, location.
        isGone(list[0], binding.nameContainer)
        isGone(list[1], binding.customContainer)
        isGone(list[2], binding.custom2Container)
        isGone(list[3], binding.dateContainer)
        isGone(list[4], binding.locationContainer)

        binding.name.text = list[0].value
        binding.custom.text = list[1].value
        binding.custom2.text = list[2].value
        // The 24-hour pattern turns 9:05 pm into 21:05. The date and location text come from
        // watermarkInfo, not from the parameter values.
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location

        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

    companion object {
        /**
         * Shared by every Fmcg5 view. Here this is the companion, so tag holds the companion's
         * class name, which is distinct for each watermark class.
         */
        var watermarkInfo: WatermarkInfo = WatermarkInfo(
            tag = this::class.java.name, // 必须填入此值作为类型标识
            title = "日常卫生",
            thumbnail = R.drawable.watermark_fmcg_5,
            parameters = listOf(
                WatermarkParameter("负责人", "请输入内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, valueEditable = true),
                WatermarkParameter("清洁区域", "请输入内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, valueEditable = true),
                WatermarkParameter("清洁内容", "请输入内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, valueEditable = true),
                WatermarkParameter("时间", "yyyy.MM.dd", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE),
                WatermarkParameter("地点", "当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION),
            )
        )
    }
}
