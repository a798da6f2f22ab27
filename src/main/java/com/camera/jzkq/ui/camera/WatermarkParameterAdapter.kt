/*
 * Lists a watermark's parameters as rows, each with a visibility toggle, a title, a value and an
 * edit marker. The value shown depends on the parameter type: date and location come from the
 * watermark-level fields, and the latitude/longitude row falls back to LocationHelper formatting
 * when its own value is empty. Toggling visibility changes the parameter object directly and
 * rebinds its row. Tapping the value only hands the parameter and its position to toEditCallback;
 * the adapter itself never writes an edited value back.
 */
package com.camera.jzkq.ui.camera

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drabelix.camera.location.LocationHelper
import com.drabelix.camera.watermarks.WatermarkInfo
import com.drabelix.camera.watermarks.WatermarkParameter
import com.camera.jzkq.databinding.ItemWatermarkParameterBinding

class WatermarkParameterAdapter(
    val context: Context,
    private val watermarkInfo: WatermarkInfo,
): RecyclerView.Adapter<WatermarkParameterAdapter.WatermarkParameterViewHolder>() {

    var toEditCallback: ((WatermarkParameter, Int) -> Unit)? = null

    inner class WatermarkParameterViewHolder(val binding: ItemWatermarkParameterBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatermarkParameterViewHolder {
        val binding = ItemWatermarkParameterBinding.inflate(LayoutInflater.from(context), parent, false)
        return WatermarkParameterViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return watermarkInfo.parameters.size
    }


    override fun onBindViewHolder(holder: WatermarkParameterViewHolder, position: Int) {
        val param = watermarkInfo.parameters[position]
        val binding = holder.binding
        binding.visible.isSelected = param.visible
        // A disabled toggle does not deliver clicks, so visibility stays fixed for parameters that
        // are not visibleEditable.
        binding.visible.isEnabled = param.visibleEditable
        binding.title.text = param.title
        binding.value.text = when (param.type) {
            WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE -> watermarkInfo.dateTime
            WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION -> watermarkInfo.location
            // The fallback is computed only when the stored value is an empty string.
            WatermarkParameter.WATERMARK_PARAMETER_TYPE_LONGITUDE_AND_LATITUDE -> param.value.ifEmpty {
                LocationHelper.formatLatitudeLongitude()
            }
            else -> param.value
        }
        // A disabled value view also does not deliver clicks, so non-editable parameters never
        // reach toEditCallback.
        binding.value.isEnabled = param.valueEditable
        binding.toEdit.visibility = if (param.valueEditable) View.VISIBLE else View.GONE

        // 点击可见性
        binding.visible.setOnClickListener {
            // it.isSelected still holds the state set at bind time, so the parameter flips to its
            // inverse and the rebind shows the new state.
            param.visible = !it.isSelected
            notifyItemChanged(position)
        }

        binding.value.setOnClickListener {
            toEditCallback?.invoke(param, position)
        }
    }


}
