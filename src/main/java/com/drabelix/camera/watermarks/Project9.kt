/*
 * Builds the 班前早会 (pre-shift morning meeting) watermark. This layout has no location row: the date
 * entry comes first in the list and four short custom entries follow. refreshInfo uses
 * binding.apply so the bound views are addressed directly. It maps entry 0 to the date and entries
 * 1 to 4 to tip1 to tip4, and it also writes a separate time view from the info's timestamp. Scale
 * and text colour are applied last.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkProject9Binding
import com.drabelix.sdk.utils.DateUtils

class Project9 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : WatermarkView(context, attrs, defStyleAttr){
    private val binding: ViewWatermarkProject9Binding = ViewWatermarkProject9Binding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        // One companion value shared by all Project9 views; each view shows changes to it only
        // after its own refreshInfo.
        var watermarkInfo: WatermarkInfo
        init {
            watermarkInfo = WatermarkInfo(
                tag = javaClass.name,
                title = "班前早会",
                thumbnail = R.drawable.watermark_project_9,
                parameters = listOf(
                    WatermarkParameter("时间","yyyy.MM.dd\nEEEE", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, false, true, false),
                    WatermarkParameter("施工班组","点击编辑本条内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, true, true, true),
                    WatermarkParameter("施工人数","点击编辑本条内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, true, true, true),
                    WatermarkParameter("主持人","点击编辑本条内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, true, true, true),
                    WatermarkParameter("劳务单位","点击编辑本条内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, true, true, true)
                )
            )
        }
    }

    override fun refreshInfo() {

        binding.apply {
            val parameters = watermarkInfo.parameters
            // Each tip index is one above its tip number because index 0 belongs to the date.
            parameters[0].isGone(date)
            parameters[1].isGone(tip1Container)
            parameters[2].isGone(tip2Container)
            parameters[3].isGone(tip3Container)
            parameters[4].isGone(tip4Container)
            date.text = watermarkInfo.dateTime
            // Formatted with the pattern HH:mm from this watermark's own timestamp.
            time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
            tip1.text = watermarkInfo.parameters[1].value
            tip2.text = watermarkInfo.parameters[2].value
            tip3.text = watermarkInfo.parameters[3].value
            tip4.text = watermarkInfo.parameters[4].value
            setWatermarkScale(watermarkInfo.scale)
            refreshTextColor()
        }

    }
}
