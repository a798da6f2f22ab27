/*
 * Renders a four-field watermark with the same structure as Rests1, but with its own layout
 * binding and its own companion WatermarkInfo shared by every Rests2 instance. Construction ends
 * by calling refreshInfo. That method binds parameters by position, sets the time from the
 * timestamp and the date and location from the shared info, and then applies scale and text color.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkRests2Binding
import com.drabelix.sdk.utils.DateUtils

class Rests2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    WatermarkView(context, attrs, defStyleAttr) {


    /**
     * Declared before the init block so that the binding already exists when refreshInfo runs
     * during construction.
     */
    private var binding = ViewWatermarkRests2Binding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Fills the view immediately. Later edits to the shared parameters appear only after
     * refreshInfo is called again.
     */
    init {
        refreshInfo()
    }


    override fun refreshInfo() {
        // Indices 0 to 3 must exist, so a shared list shortened to three entries throws at it[3].
        // Reordering the companion list changes which row each entry is paired with.
        watermarkInfo.parameters.let {
            isGone(it[0], binding.driverNameContainer)
            isGone(it[1], binding.customContainer)
            isGone(it[2], binding.dateContainer)
            isGone(it[3], binding.locationContainer)

            // Text values are taken only from entries 0 and 1; the date and location rows read
            // watermarkInfo instead of parameters 2 and 3.
            binding.driverName.text = it[0].value
            binding.customText.text = it[1].value
            binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
            binding.date.text = watermarkInfo.dateTime
            binding.location.text = watermarkInfo.location
        }
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

    companion object {
        /**
         * One instance shared by all Rests2 views. tag becomes
         * com.drabelix.camera.watermarks.Rests2$Companion.
         */
        var watermarkInfo = WatermarkInfo(
            tag = Companion::class.java.name,
            title = "防震减灾",
            thumbnail = R.drawable.watermark_rests_2,
            parameters = listOf(
                WatermarkParameter(
                    title = "副标题",
                    value = "请输入内容",
                    type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT,
                    visibleEditable = true
                ),
                WatermarkParameter(
                    title = "标语",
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
