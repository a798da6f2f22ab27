/*
 * Builds another watermark overlay view. Its refreshInfo pushes the companion's shared
 * WatermarkInfo into the binding: one editable text parameter, date and location rows, and time
 * and week fields formatted from the timestamp.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkLogistics3Binding
import com.drabelix.sdk.utils.DateUtils

class Logistics3(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WatermarkView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * The tag is the companion's class name, since javaClass is evaluated inside the
         * companion. refreshInfo reads list positions 0 to 2, so the order of these entries
         * matters.
         */
        var watermarkInfo = WatermarkInfo(
            tag = javaClass.name,
            title = "快递已送达",
            thumbnail = R.drawable.watermark_logistics_3,
            parameters = listOf(
                WatermarkParameter("配送员", "配送员", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true),
                WatermarkParameter("时间", "yyyy.MM.dd", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false), // 1
                WatermarkParameter("地点", "当前位置", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false), // 2
            )
        )
    }

    private var binding = ViewWatermarkLogistics3Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This runs after binding is set because Kotlin runs initializers in declaration order. Placed
     * above binding, it would read an uninitialized property.
     */
    init {
        refreshInfo()
    }

    override fun refreshInfo() {
        val parameters = watermarkInfo.parameters
        isGone(parameters[0], binding.deliverymanContainer)
        isGone(parameters[1], binding.dateContainer)
        isGone(parameters[2], binding.locationContainer)

        binding.deliveryman.text = parameters[0].value
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)

        // The date text is watermarkInfo.dateTime rather than parameters[1].value, and location
        // likewise comes from watermarkInfo.location. Those two parameters only feed isGone here.
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        binding.week.text = DateUtils.formatDate("E", watermarkInfo.timestamp)
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }
}
