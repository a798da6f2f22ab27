/*
 * Renders a four-field watermark from a WatermarkInfo held in the companion and shared by all
 * Rests1 instances. The view fills itself once during construction by calling refreshInfo. That
 * method maps parameters 0 to 3 by position onto two custom text rows and the date and location
 * rows, sets a separate hour-and-minute time from the info's timestamp, and then applies scale and
 * text color.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkRests1Binding
import com.drabelix.sdk.utils.DateUtils

class Rests1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WatermarkView(context, attrs, defStyleAttr) {
    private var binding = ViewWatermarkRests1Binding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * This block must stay below the binding declaration. Kotlin runs property initializers and
     * init blocks in declaration order, so moving it up would call refreshInfo before binding is
     * assigned.
     */
    init {
        refreshInfo()
    }


    override fun refreshInfo() {
        watermarkInfo.parameters.let {
            // Only entries 0 and 1 supply text. Entries 2 and 3 are consulted only through isGone,
            // while their rows show watermarkInfo.dateTime and watermarkInfo.location.
            isGone(it[0], binding.driverNameContainer)
            isGone(it[1], binding.customContainer)
            isGone(it[2], binding.dateContainer)
            isGone(it[3], binding.locationContainer)

            binding.driverName.text = it[0].value
            binding.customText.text = it[1].value
            // HH:mm is a 24-hour pattern, so a timestamp at half past three in the afternoon shows
            // as 15:30 rather than 3:30.
            binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
            binding.date.text = watermarkInfo.dateTime
            binding.location.text = watermarkInfo.location


        }
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

    companion object {
        /**
         * Shared by every Rests1 instance. tag resolves to
         * com.drabelix.camera.watermarks.Rests1$Companion.
         */
        var watermarkInfo = WatermarkInfo(
            tag = Companion::class.java.name,
            title = "内务检查",
            thumbnail = R.drawable.watermark_rests_1,
            parameters = listOf(
                WatermarkParameter(
                    title = "检查内容",
                    value = "请输入内容",
                    type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT,
                    visibleEditable = true
                ),
                WatermarkParameter(
                    title = "检查结果",
                    value = "请输入内容",
                    type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT,
                    visibleEditable = true
                ),
                WatermarkParameter(
                    title = "时间",
                    value = "yyyy.MM.dd EEEE",
                    type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE,
                    visibleEditable = false
                ),
                WatermarkParameter(
                    title = "地点",
                    value = "当前位置",
                    type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION,
                    visibleEditable = false
                ),
            )
        )
    }
}
