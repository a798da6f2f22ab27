/*
 * Renders the 交通安全 watermark as a WatermarkView whose bound layout is filled from one
 * WatermarkInfo held in the companion object. That info is built once, when the class is first
 * used, so all Rests3 instances share the same parameters and read them on each refresh. The
 * constructor inflates the layout. refreshInfo then copies two parameter texts, the time, date and
 * location into the views, and applies the scale and text color last.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkRests3Binding
import com.drabelix.sdk.utils.DateUtils

class Rests3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0)
    : WatermarkView(context, attrs, defStyleAttr) {

    /**
     * Declared above the init block because Kotlin runs initializers in source order, and
     * refreshInfo needs binding to be inflated already.
     */
    private val binding = ViewWatermarkRests3Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        refreshInfo()
    }

    override fun refreshInfo() {
        // Indices 0 to 3 are tied to the order of the companion's parameter list, and a list with
        // fewer than four entries would throw.
        val parameters = watermarkInfo.parameters
        parameters[0].isGone(binding.driverNameContainer)
        parameters[1].isGone(binding.customContainer)
        parameters[2].isGone(binding.dateContainer)
        parameters[3].isGone(binding.locationContainer)

        binding.driverName.text = parameters[0].value
        binding.customText.text = parameters[1].value
        // Only the hour and minute come from timestamp here. The date row shows the precomputed
        // dateTime string, not parameters[2].value.
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location

        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

    companion object {
        lateinit var watermarkInfo: WatermarkInfo
        init {
            // Because this is the companion object here, tag gets a JVM class name ending in
            // $Companion.
            watermarkInfo = WatermarkInfo(
                tag = this::class.java.name,
                title = "交通安全",
                thumbnail = R.drawable.watermark_rests_3,
                parameters = listOf(
                    WatermarkParameter(
                        title = "副标题",
                        value = "请输入内容",
                        type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT,
                        valueEditable = true,
                    ),
                    WatermarkParameter(
                        title = "工作内容",
                        value = "请输入内容",
                        type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT,
                        valueEditable = true,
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
