/*
 * Builds the 材料验收 (material acceptance) watermark, which has four parameters: material,
 * responsible person, location and time. refreshInfo reads them from the shared companion
 * watermarkInfo by position. Entries 0 and 1 feed tip1 and tip2, entry 2 drives the location row
 * and entry 3 the date. The layout has no third tip.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkProject8Binding

class Project8 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : WatermarkView(context, attrs, defStyleAttr){

    companion object {
        /**
         * Shared by every Project8 view through the companion, so one edit affects them all on
         * their next refreshInfo.
         */
        var watermarkInfo: WatermarkInfo
        init {
            watermarkInfo = WatermarkInfo(
                tag = javaClass.name,
                title = "材料验收",
                thumbnail = R.drawable.watermark_project_8,
                parameters = listOf(
                    WatermarkParameter("材料","点击编辑本条内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, true, true, true),
                    WatermarkParameter("验收责任人","点击编辑本条内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, true, true, true),
                    WatermarkParameter("验收地点","当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, false, true, false),
                    WatermarkParameter("时间","yyyy.MM.dd", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, false, true, false)
                )
            )
        }
    }

    /**
     * Declared after the companion, but instance initialisation is unaffected by that: the layout
     * is inflated and attached when each instance is constructed.
     */
    private val binding: ViewWatermarkProject8Binding = ViewWatermarkProject8Binding.inflate(LayoutInflater.from(context), this, true)
    override fun refreshInfo() {
        val parameters = watermarkInfo.parameters
        // With only four entries, the date is index 3 and the location is index 2, unlike the
        // five-entry layouts where they sit at 4 and 3.
        parameters[3].isGone(binding.date)
        parameters[0].isGone(binding.tip1Container)
        parameters[1].isGone(binding.tip2Container)
        parameters[2].isGone(binding.locationContainer)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        binding.tip1.text = watermarkInfo.parameters[0].value
        binding.tip2.text = watermarkInfo.parameters[1].value
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

}
