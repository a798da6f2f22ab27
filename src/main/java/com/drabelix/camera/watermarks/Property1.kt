/*
 * Renders a five-field watermark from one companion-level WatermarkInfo that every Property1
 * instance shares. refreshInfo reads that object's parameter list by fixed position and passes
 * each entry to isGone with a layout container. It then fills the text views from parameter values
 * and from the info's date, timestamp and location, and applies scale and text color last. Because
 * the info is shared, editing its parameters changes every Property1 view the next time
 * refreshInfo runs on it.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkProperty1Binding
import com.drabelix.sdk.utils.DateUtils

class Property1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    WatermarkView(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout's root becomes a child of this view, and
     * every later view lookup goes through this binding.
     */
    private var binding = ViewWatermarkProperty1Binding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Unlike Rests1 and Rests2, Property1 has no initializer that calls this method, so nothing is
     * filled in until refreshInfo is invoked.
     */
    override fun refreshInfo() {
        // Positions are fixed, so the list needs at least five entries. A replacement
        // watermarkInfo with only four would throw IndexOutOfBoundsException at it[4], and
        // reordering the companion list changes which container each entry is paired with.
        watermarkInfo.parameters.let {
            isGone(it[0], binding.dateContainer)
            isGone(it[1], binding.locationContainer)
            isGone(it[2], binding.tip1Container)
            isGone(it[3], binding.tip2Container)
            isGone(it[4], binding.tip3Container)

            // Date and location text come from watermarkInfo itself rather than from the values of
            // parameters 0 and 1. Those two entries reach this method only through isGone.
            binding.date.text = watermarkInfo.dateTime
            // The time is a separate field formatted from the raw timestamp with the 24-hour HH:mm
            // pattern, so it does not depend on the date text above.
            binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
            binding.location.text = watermarkInfo.location
            binding.tip1.text = it[2].value
            binding.tip2.text = it[3].value
            binding.tip3.text = it[4].value
        }
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

    companion object {
        /**
         * Shared by all Property1 instances. tag resolves to the companion's JVM name,
         * com.drabelix.camera.watermarks.Property1$Companion.
         */
        var watermarkInfo = WatermarkInfo(
            tag = Companion::class.java.name,
            title = "物业巡逻",
            thumbnail = R.drawable.watermark_property_1,
            parameters = listOf<WatermarkParameter>(
                WatermarkParameter(
                    title = "时间",
                    value = "yyyy.MM.dd  EEEE",
                    type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE,
                    visibleEditable = false,

                    ),
                WatermarkParameter(
                    title = "地点",
                    value = "当前位置",
                    type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION,
                    visibleEditable = false,

                    ),
                WatermarkParameter(
                    title = "巡逻人",
                    value = "点击编辑本条内容",
                    type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT,
                    valueEditable = true,
                    visibleEditable = true,

                    ),
                WatermarkParameter(
                    title = "巡逻内容",
                    value = "点击编辑本条内容",
                    type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_LONG,
                    valueEditable = true,
                    visibleEditable = true,

                    ),
                WatermarkParameter(
                    title = "备注",
                    value = "点击编辑本条内容",
                    type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT,
                    valueEditable = true,
                    visibleEditable = true,

                    )
            )
        )
    }
}
