/*
 * Builds the 工程验收 (project acceptance) watermark. It declares the same five parameters as
 * Project6, and its refreshInfo fills the views from the shared companion watermarkInfo by fixed
 * list index. The three short custom entries feed tip1 to tip3, entry 3 drives the location row
 * and entry 4 the date. The bound texts are set before the inherited scale and text colour steps
 * run.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkProject7Binding

/**
 * @Name: com.drabelix.camera.watermarks.Project7.kt
 * @Description:
 * 工程验收
 */
class Project7 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : WatermarkView(context, attrs, defStyleAttr){
    /**
     * attachToRoot is true, so the inflated layout becomes part of this view during construction.
     */
    private val binding: ViewWatermarkProject7Binding = ViewWatermarkProject7Binding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        // A single companion value shared by all Project7 instances; edits made to it elsewhere
        // reach each view only when that view runs refreshInfo.
        var watermarkInfo: WatermarkInfo
        init {
            watermarkInfo = WatermarkInfo(
                tag = javaClass.name,
                title = "工程验收",
                thumbnail = R.drawable.watermark_project_7,
                parameters = listOf(
                    WatermarkParameter("施工区域","点击编辑本条内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, true, true, true),
                    WatermarkParameter("施工内容","点击编辑本条内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, true, true, true),
                    WatermarkParameter("施工负责人","点击编辑本条内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, true, true, true),
                    WatermarkParameter("施工地点","当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, false, true, false),
                    WatermarkParameter("时间","yyyy.MM.dd", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, false, true, false)
                )
            )
        }
    }

    override fun refreshInfo() {
        val parameters = watermarkInfo.parameters
        // The date entry sits at index 4 and the location entry at 3, so adding or moving a
        // parameter means updating every index used in this method.
        parameters[4].isGone(binding.date)
        parameters[0].isGone(binding.tip1Container)
        parameters[1].isGone(binding.tip2Container)
        parameters[2].isGone(binding.tip3Container)
        parameters[3].isGone(binding.locationContainer)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        binding.tip1.text = watermarkInfo.parameters[0].value
        binding.tip2.text = watermarkInfo.parameters[1].value
        binding.tip3.text = watermarkInfo.parameters[2].value
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }
}
