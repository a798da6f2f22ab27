/*
 * Renders a six-field watermark from a companion-held WatermarkInfo shared by all Project10 views.
 * init only inflates the layout, so nothing is filled until refreshInfo is called, and each call
 * reads the shared info afresh. Parameters are matched to views by list index, the texts and
 * coordinates are set, and scale and text color are applied last.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkProject10Binding
import com.drabelix.camera.location.LocationHelper

class Project10(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WatermarkView(context, attrs, defStyleAttr) {

    private var binding: ViewWatermarkProject10Binding

    init {
        binding = ViewWatermarkProject10Binding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun refreshInfo() {
        val parameter = watermarkInfo.parameters

        // This index order must match the six-entry list below. Index 2 is paired with the date
        // view itself, and every other index is paired with a container.
        parameter[0].isGone(binding.tip1Container)
        parameter[1].isGone(binding.tip2Container)
        parameter[2].isGone(binding.date)
        parameter[3].isGone(binding.locationContainer)
        parameter[4].isGone(binding.longitudeAndLatitudeContainer)
        parameter[5].isGone(binding.tip3Container)

        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        // The coordinate text comes from LocationHelper, not from parameter[4].value, so a value
        // entered for that entry is not shown here. parameter[4] only drives the isGone call.
        binding.longitudeAndLatitude.text = LocationHelper.formatLatitudeLongitude()

        binding.tip1.text = parameter[0].value
        binding.tip2.text = parameter[1].value
        // tip3 takes index 5, skipping the date, location and coordinate entries at indices 2 to
        // 4.
        binding.tip3.text = parameter[5].value

        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

    companion object {

        /**
         * Because this is a var, assigning a new WatermarkInfo changes every Project10 on its next
         * refresh.
         */
        var watermarkInfo = WatermarkInfo(
            tag = Companion::class.java.name,

            title = "材料进场",

            thumbnail = R.drawable.watermark_project_10,

            parameters = listOf(
                WatermarkParameter(title = "单位名称", value = "点击编辑本条内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, valueEditable = true, visibleEditable = true),
                WatermarkParameter(title = "材料名称", value = "点击编辑本条内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, valueEditable = true, visibleEditable = true),
                WatermarkParameter(title = "时间", value = "yyyy.MM.dd", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false),
                WatermarkParameter(title = "地点", value = "当前位置", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false),
                WatermarkParameter(title = "经纬度", value = "点击编辑本条内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_LONGITUDE_AND_LATITUDE, valueEditable = true, visibleEditable = true),
                WatermarkParameter(title = "自定义", value = "点击编辑本条内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, valueEditable = true, visibleEditable = true),
            )
        )
    }

}
