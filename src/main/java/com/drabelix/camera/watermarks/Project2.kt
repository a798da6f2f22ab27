/*
 * Builds a watermark overlay with seven rows: three custom tips, a location, a date, a
 * latitude/longitude line and a fourth tip. Every instance reads one WatermarkInfo held in the
 * companion. refreshInfo pairs each row's view with its parameter by list index through isGone. It
 * then copies in the texts and applies scale and text color, so the order of the parameter list is
 * what ties the companion data to the layout.
 */
package com.drabelix.camera.watermarks

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkProject2Binding
import com.drabelix.camera.location.LocationHelper

@SuppressLint("ViewConstructor")
class Project2 constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WatermarkView(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true adds the layout as a child of this view, so no separate
     * addView call is needed.
     */
    private var binding = ViewWatermarkProject2Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Reads the companion's watermarkInfo at call time, so edits to it or its parameters appear
     * only after the next call.
     */
    override fun refreshInfo() {
        val parameters = watermarkInfo.parameters
        isGone(parameters[0], binding.tip1Container)
        isGone(parameters[1], binding.tip2Container)
        isGone(parameters[2], binding.tip3Container)
        // Indexes are fixed by the companion list: 3 is location, 4 is date, 5 is
        // latitude/longitude and 6 is the fourth tip; a list shorter than 7 throws
        // IndexOutOfBoundsException.
        isGone(parameters[3], binding.locationContainer)
        isGone(parameters[4], binding.date)
        isGone(parameters[5], binding.longitudeAndLatitudeContainer)
        isGone(parameters[6], binding.tip4Container)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        // The coordinate text comes from LocationHelper, not from parameters[5].value; that
        // parameter only feeds isGone.
        binding.longitudeAndLatitude.text = LocationHelper.formatLatitudeLongitude()
        binding.tip1.text = parameters[0].value
        binding.tip2.text = parameters[1].value
        binding.tip3.text = parameters[2].value
        // The fourth tip reads index 6, the last list entry, not index 3.
        binding.tip4.text = parameters[6].value
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

    companion object {
        /**
         * Being a companion var, it is shared by all Project2 views and can be replaced wholesale
         * at runtime.
         */
        var watermarkInfo: WatermarkInfo

        init {
            // Companion::class.java.name evaluates to
            // "com.drabelix.camera.watermarks.Project2$Companion".
            watermarkInfo = WatermarkInfo(
                Companion::class.java.name,
                "施工进度",
                R.drawable.watermark_project_2,
                parameters = listOf(
                    WatermarkParameter("施工区域", "点击编辑本条内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, true, visibleEditable = true),
                    WatermarkParameter("施工内容", "点击编辑本条内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, true, visibleEditable = true),
                    WatermarkParameter("施工负责人", "点击编辑本条内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, true, visibleEditable = true),
                    WatermarkParameter("地点", "当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, false, visibleEditable = false),
                    WatermarkParameter("时间", "yyyy.MM.dd", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, false, visibleEditable = false),
                    WatermarkParameter("经纬度", "点击编辑本条内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LONGITUDE_AND_LATITUDE, true, visibleEditable = true),
                    WatermarkParameter("自定义", "点击编辑本条内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, true, visibleEditable = true),
                )
            )
        }
    }
}
