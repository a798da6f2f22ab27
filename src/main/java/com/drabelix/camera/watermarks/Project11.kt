/*
 * Renders a seven-field watermark from a companion-held WatermarkInfo shared by all Project11
 * views. init only inflates the layout, and content appears once a caller invokes refreshInfo,
 * which rereads the shared info each time. That method matches parameters to views by list index
 * and fills the date, time, location, coordinates and four tip texts. It then applies scale and
 * text color.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkProject11Binding
import com.drabelix.camera.location.LocationHelper
import com.drabelix.sdk.utils.DateUtils

class Project11(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WatermarkView(context, attrs, defStyleAttr) {

    private var binding: ViewWatermarkProject11Binding

    init {
        binding = ViewWatermarkProject11Binding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun refreshInfo() {
        val parameter = watermarkInfo.parameters

        // Indices 0 to 6 must line up with the seven-entry list below, and a shorter list throws
        // at the first missing index.
        parameter[0].isGone(binding.date)
        parameter[1].isGone(binding.tip1Container)
        parameter[2].isGone(binding.tip2Container)
        parameter[3].isGone(binding.tip3Container)
        parameter[4].isGone(binding.locationContainer)
        parameter[5].isGone(binding.longitudeAndLatitudeContainer)
        parameter[6].isGone(binding.tip4Container)

        binding.date.text = watermarkInfo.dateTime
        // Only hours and minutes of the timestamp are shown, so a moment at 09:30 displays as
        // "09:30". The time view has no isGone pairing of its own here.
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.location.text = watermarkInfo.location
        // Coordinates come from LocationHelper, not from parameter[5].value, which only drives the
        // isGone call above.
        binding.longitudeAndLatitude.text = LocationHelper.formatLatitudeLongitude()

        // The tips take indices 1 to 3 and 6, skipping the date at 0 and the location and
        // coordinate entries at 4 and 5.
        binding.tip1.text = parameter[1].value
        binding.tip2.text = parameter[2].value
        binding.tip3.text = parameter[3].value
        binding.tip4.text = parameter[6].value

        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

    companion object {

        /**
         * Because this is a var, assigning a new WatermarkInfo changes every Project11 on its next
         * refresh, and its tag is the companion's class name.
         */
        var watermarkInfo = WatermarkInfo(
            tag = Companion::class.java.name,

            title = "项目巡检",

            thumbnail = R.drawable.watermark_project_11,

            parameters = listOf(
                WatermarkParameter(title = "时间", value = "yyyy.MM.dd", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false),
                WatermarkParameter(title = "单位名称", value = "点击编辑本条内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, valueEditable = true, visibleEditable = true),
                WatermarkParameter(title = "巡检人员", value = "点击编辑本条内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, valueEditable = true, visibleEditable = true),
                WatermarkParameter(title = "巡检内容", value = "点击编辑本条内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, valueEditable = true, visibleEditable = true),
                WatermarkParameter(title = "巡检地址", value = "当前位置", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false),
                WatermarkParameter(title = "经纬度", value = "点击编辑本条内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_LONGITUDE_AND_LATITUDE, valueEditable = true, visibleEditable = true),
                WatermarkParameter(title = "自定义", value = "点击编辑本条内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, valueEditable = true, visibleEditable = true),
            )
        )
    }

}
