/*
 * Renders a watermark from a WatermarkInfo held in the companion and shared by every Project1.
 * init only inflates the layout, so the views keep their layout contents until some caller invokes
 * refreshInfo. That method maps parameters to views by list index, sets the date, the location and
 * three tip texts, and then applies scale and text color.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkProject1Binding

class Project1(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WatermarkView(context, attrs, defStyleAttr) {

    private var binding: ViewWatermarkProject1Binding

    init {
        binding = ViewWatermarkProject1Binding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun refreshInfo() {
        val parameter = watermarkInfo.parameters

        // Index 0 is paired with the date text view itself rather than a container. Indices 1 to 3
        // map to tip1 through tip3 in both the isGone calls and the text assignments below.
        parameter[0].isGone(binding.date)
        parameter[1].isGone(binding.tip1Container)
        parameter[2].isGone(binding.tip2Container)
        parameter[3].isGone(binding.tip3Container)
        parameter[4].isGone(binding.locationContainer)

        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location

        binding.tip1.text = parameter[1].value
        binding.tip2.text = parameter[2].value
        binding.tip3.text = parameter[3].value

        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

    companion object {

        /**
         * Because this is a var, assigning a new WatermarkInfo changes what every Project1 shows
         * on its next refresh. The list order fixes the indices that refreshInfo uses.
         */
        var watermarkInfo = WatermarkInfo(
            tag = Companion::class.java.name,

            title = "工程记录",

            thumbnail = R.drawable.watermark_project_1,

            parameters = listOf(
                WatermarkParameter(title = "时间", value = "yyyy.MM.dd", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false),
                WatermarkParameter(title = "工作区域", value = "点击编辑本条内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, valueEditable = true, visibleEditable = true),
                WatermarkParameter(title = "工作内容", value = "点击编辑本条内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, valueEditable = true, visibleEditable = true),
                WatermarkParameter(title = "工作负责人", value = "点击编辑本条内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, valueEditable = true, visibleEditable = true),
                WatermarkParameter(title = "地点", value = "当前位置", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false),
            )
        )
    }

}
