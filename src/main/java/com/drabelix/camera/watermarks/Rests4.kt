/*
 * Draws the 市场监督 watermark: a WatermarkView subclass that copies fields of a WatermarkInfo kept in
 * its companion object into an inflated view binding. The info lives in the companion, so it is
 * created once per class load and every Rests4 view reads the same instance. Construction inflates
 * the layout and immediately calls refreshInfo. That call passes each container to its parameter,
 * writes the texts and the time, and then calls the inherited scale and text color methods.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkRests4Binding
import com.drabelix.sdk.utils.DateUtils

class Rests4 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0)
    : WatermarkView(context, attrs, defStyleAttr) {

    /**
     * This must stay before init, because refreshInfo is called from init and dereferences
     * binding, and initializers run top to bottom.
     */
    private val binding = ViewWatermarkRests4Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        refreshInfo()
    }

    override fun refreshInfo() {
        // The list order decides which view each index feeds: 0 goes to driverName, 1 to
        // customText, 2 to the date row and 3 to the location row.
        val parameters = watermarkInfo.parameters
        parameters[0].isGone(binding.driverNameContainer)
        parameters[1].isGone(binding.customContainer)
        parameters[2].isGone(binding.dateContainer)
        parameters[3].isGone(binding.locationContainer)

        binding.driverName.text = parameters[0].value
        binding.customText.text = parameters[1].value
        // The time is rebuilt from timestamp with the HH:mm pattern. The date row shows
        // watermarkInfo.dateTime instead of parameters[2].value.
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location

        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

    companion object {
        lateinit var watermarkInfo: WatermarkInfo
        init {
            // Inside the companion, this is the companion object, so tag holds the name of
            // Rests4's companion class.
            watermarkInfo = WatermarkInfo(
                tag = this::class.java.name,
                title = "市场监督",
                thumbnail = R.drawable.watermark_rests_4,
                parameters = listOf(
                    WatermarkParameter(
                        title = "工作主题",
                        value = "请输入内容",
                        type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT,
                        valueEditable = true
                    ),
                    WatermarkParameter(
                        title = "工作内容",
                        value = "请输入内容",
                        type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT,
                        valueEditable = true
                    ),
                    WatermarkParameter(
                        title = "时间",
                        value = "yyyy.MM.dd EEEE",
                        type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE
                    ),
                    WatermarkParameter(
                        title = "地点",
                        value = "当前位置",
                        type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION
                    )
                )
            )
        }
    }
}
