/*
 * Builds the 施工后 (after construction) watermark by inflating its layout into this view when the
 * view is constructed. Each refreshInfo call then copies the shared companion watermarkInfo into
 * the bound views. Parameters are looked up by list position, so the declared order decides which
 * entry drives which view: entries 0 to 2 feed tip1 to tip3, entry 3 the location row and entry 4
 * the date. Scale and text colour are applied last through inherited WatermarkView methods.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkProject6Binding

/**
 * @Name: com.drabelix.camera.watermarks.Project6.kt
 * @Description:
 * 施工后
 */
class Project6 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : WatermarkView(context, attrs, defStyleAttr){
    /**
     * Inflated with attachToRoot true, so the layout is added as a child of this view while the
     * instance is being built.
     */
    private val binding: ViewWatermarkProject6Binding = ViewWatermarkProject6Binding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        // Lives in the companion, so every Project6 view reads this one shared info and picks up
        // any change to it on its next refreshInfo.
        var watermarkInfo: WatermarkInfo
        init {
            watermarkInfo = WatermarkInfo(
                tag = javaClass.name,
                title = "施工后",
                thumbnail = R.drawable.watermark_project_6,
                parameters = listOf(
                    WatermarkParameter("施工区域","点击编辑本条内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, true, true, true),
                    WatermarkParameter("施工内容","点击编辑本条内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, true, true, true),
                    WatermarkParameter("施工负责人","点击编辑本条内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, true, true, true),
                    WatermarkParameter("施工地点","当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, false, true, false),
                    WatermarkParameter("时间","yyyy.MM.dd", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, false, true, false)
                )
            )
        }
    }

    override fun refreshInfo() {
        val parameters = watermarkInfo.parameters
        // Index 4 is the date entry, the last one declared; reordering the list above would pair
        // parameters with the wrong views.
        parameters[4].isGone(binding.date)
        parameters[0].isGone(binding.tip1Container)
        parameters[1].isGone(binding.tip2Container)
        parameters[2].isGone(binding.tip3Container)
        parameters[3].isGone(binding.locationContainer)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        binding.tip1.text = watermarkInfo.parameters[0].value
        binding.tip2.text = watermarkInfo.parameters[1].value
        binding.tip3.text = watermarkInfo.parameters[2].value
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }
}
