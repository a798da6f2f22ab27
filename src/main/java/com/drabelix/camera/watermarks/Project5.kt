/*
 * Builds a watermark overlay with three custom tips, a location row and a date row. All instances
 * share default settings held in a companion-level WatermarkInfo. refreshInfo reads that shared
 * object and passes each row's view with its parameter to isGone by list index. It then copies the
 * texts in and applies scale and text color.
 */
package com.drabelix.camera.watermarks

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkProject5Binding

@SuppressLint("ViewConstructor")
class Project5 constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WatermarkView(context, attrs, defStyleAttr) {

    /**
     * attachToParent true makes the inflated layout a direct child of this view.
     */
    private var binding = ViewWatermarkProject5Binding.inflate(LayoutInflater.from(context), this, true)

    override fun refreshInfo() {
        val parameters = watermarkInfo.parameters
        // Index 4 is the date and index 3 the location, matching the five-entry list below; a
        // shorter list throws IndexOutOfBoundsException.
        isGone(parameters[4], binding.date)
        isGone(parameters[0], binding.tip1Container)
        isGone(parameters[1], binding.tip2Container)
        isGone(parameters[2], binding.tip3Container)
        isGone(parameters[3], binding.locationContainer)
        // The date and location texts come from watermarkInfo fields, not from the parameters'
        // value strings.
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        binding.tip1.text = parameters[0].value
        binding.tip2.text = parameters[1].value
        binding.tip3.text = parameters[2].value
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

    companion object {
        /**
         * This var is shared across every Project5 instance and is read afresh on each
         * refreshInfo.
         */
        var watermarkInfo: WatermarkInfo

        init {
            // Reordering these entries changes which view each one controls in refreshInfo.
            watermarkInfo = WatermarkInfo(
                Companion::class.java.name,
                "施工中",
                R.drawable.watermark_project_5,
                parameters = listOf(
                    WatermarkParameter("施工区域", "点击编辑本条内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, true, visibleEditable = true),
                    WatermarkParameter("施工内容", "点击编辑本条内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, true, visibleEditable = true),
                    WatermarkParameter("施工负责人", "点击编辑本条内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, true, visibleEditable = true),
                    WatermarkParameter("施工地点", "当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, false, visibleEditable = false),
                    WatermarkParameter("时间", "yyyy.MM.dd", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, false, visibleEditable = false),
                )
            )
        }
    }

}
