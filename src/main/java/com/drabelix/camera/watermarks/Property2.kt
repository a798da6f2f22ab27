/*
 * Renders a six-field inspection watermark from a companion-level WatermarkInfo that every
 * Property2 instance shares. refreshInfo walks the parameter list by position and hands each entry
 * to isGone with its view. It fills the text from the shared info's date and location, from
 * LocationHelper for the coordinates, and from parameter values for the three tips, then applies
 * scale and text color. Nothing in this class calls refreshInfo itself.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkProperty2Binding
import com.drabelix.camera.location.LocationHelper

class Property2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    WatermarkView(context, attrs, defStyleAttr) {
    private var binding = ViewWatermarkProperty2Binding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Requires at least six parameters in the shared list: with five, it[5] throws
     * IndexOutOfBoundsException. The order of the companion list must match the order of the views
     * below.
     */
    override fun refreshInfo() {
        watermarkInfo.parameters.let {
            isGone(it[0], binding.dateContainer)
            isGone(it[1], binding.locationContainer)
            isGone(it[2], binding.longitudeAndLatitudeContainer)
            // The tip text views are passed here directly rather than through wrapping containers,
            // so the same view receives both the isGone call and its text.
            isGone(it[3], binding.tip1)
            isGone(it[4], binding.tip2)
            isGone(it[5], binding.tip3)
            // Unlike Property1, this method fills no separate time field; the date text is taken
            // whole from watermarkInfo.dateTime.
            binding.date.text = watermarkInfo.dateTime
            binding.location.text = watermarkInfo.location
            // The coordinates are fetched from LocationHelper on each call, not from parameter 2's
            // value, so editing that value does not change this text. The parameter reaches this
            // method only through isGone.
            binding.longitudeAndLatitude.text = LocationHelper.formatLatitudeLongitude()
            binding.tip1.text = it[3].value
            binding.tip2.text = it[4].value
            binding.tip3.text = it[5].value
        }
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

    companion object {
        /**
         * Shared by every Property2 instance. tag resolves to
         * com.drabelix.camera.watermarks.Property2$Companion, the companion's JVM class name.
         */
        var watermarkInfo = WatermarkInfo(
            tag = Companion::class.java.name,
            title = "巡查巡检",
            thumbnail = R.drawable.watermark_property_2,
            parameters = listOf<WatermarkParameter>(
                WatermarkParameter(
                    title = "时间",
                    value = "yyyy/MM/dd  EEEE",
                    type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE,
                    visibleEditable = false
                ),
                WatermarkParameter(
                    title = "地点",
                    value = "当前位置",
                    type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION,
                    visibleEditable = false
                ),
                WatermarkParameter(
                    title = "经纬度",
                    value = "",
                    type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_LONGITUDE_AND_LATITUDE,
                    valueEditable = true,
                    visibleEditable = true
                ),
                WatermarkParameter(
                    title = "巡逻类型",
                    value = "点击编辑本条内容",
                    type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT,
                    valueEditable = true,
                    visibleEditable = true
                ),
                WatermarkParameter(
                    title = "巡检人",
                    value = "点击编辑本条内容",
                    type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_LONG,
                    valueEditable = true,
                    visibleEditable = true
                ),
                WatermarkParameter(
                    title = "问题备注",
                    value = "点击编辑本条内容",
                    type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT,
                    valueEditable = true,
                    visibleEditable = true
                )
            )
        )
    }
}
