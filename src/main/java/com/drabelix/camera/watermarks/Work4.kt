/*
 * Builds a work-report watermark with an editable subtitle line in addition to time, date and
 * location, reading everything from one companion-held WatermarkInfo shared by all Work4 views.
 * The constructor inflates the layout, then refreshInfo applies each parameter to its container,
 * copies the subtitle value and the time, date and location texts, and finishes with scale and
 * text color. Views update only when refreshInfo is called.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkWork4Binding
import com.drabelix.sdk.utils.DateUtils

class Work4(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WatermarkView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Unlike the other work watermarks, the subtitle comes first, so date and location sit at
         * indexes 1 and 2; the id is "com.drabelix.camera.watermarks.Work4$Companion".
         */
        var watermarkInfo = WatermarkInfo(
            Companion::class.java.name,
            "工作汇报",
            R.drawable.watermark_work_4,
            parameters = listOf(
                WatermarkParameter(
                    "副标题", "副标题", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT,
                    visibleEditable = true
                ),
                WatermarkParameter("时间", "yyyy.MM.dd EEEE", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false),
                WatermarkParameter("地点", "当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false),
            )
        )
    }

    private val binding: ViewWatermarkWork4Binding =
        ViewWatermarkWork4Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Must stay after binding's declaration, since Kotlin runs initializers top to bottom.
     */
    init {
        refreshInfo()
    }

    override fun refreshInfo() {
        watermarkInfo.parameters[0].isGone(binding.subTitleContainer)
        watermarkInfo.parameters[1].isGone(binding.dateContainer)
        watermarkInfo.parameters[2].isGone(binding.locationContainer)

        // The subtitle text is the parameter's value, so a user edit to parameters[0] shows here
        // on the next refresh.
        binding.subTitle.text = watermarkInfo.parameters[0].value
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

}
