/*
 * Shows one row per entry of reportInfo.parameters, filling each row's visibility toggle, title
 * and value from that parameter. Date and location rows take their value from the report itself.
 * Toggling visibility writes the new state back into the shared parameter object and rebinds that
 * row. Tapping the value passes the parameter and its position to toEditCallback, which the host
 * sets.
 */
package com.camera.jzkq.ui.tool

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drabelix.camera.location.LocationHelper
import com.drabelix.camera.reports.ReportInfo
import com.drabelix.camera.reports.ReportParameter
import com.camera.jzkq.databinding.ItemReportParameterBinding

class ReportParameterAdapter(val context: Context, private val reportInfo: ReportInfo) :
    RecyclerView.Adapter<ReportParameterAdapter.ReportParameterViewHolder>() {
    inner class ReportParameterViewHolder(val binding: ItemReportParameterBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Receives the tapped parameter and its adapter position; while it is null, taps on the value
     * do nothing.
     */
    var toEditCallback: ((reportParameter: ReportParameter, position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportParameterViewHolder {
        return ReportParameterViewHolder(
            ItemReportParameterBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return reportInfo.parameters.size
    }

    override fun onBindViewHolder(holder: ReportParameterViewHolder, position: Int) {
        val reportParameter = reportInfo.parameters[position]
        with(holder.binding) {
            visible.isSelected = reportParameter.visible
            visible.isEnabled = reportParameter.visibleEditable
            title.text = reportParameter.title
            // Date and location rows ignore the parameter's own value and show the report-level
            // fields, so changing what they display means changing reportInfo, not the parameter.
            value.text = when (reportParameter.type) {
                ReportParameter.REPORT_PARAMETER_TYPE_DATE -> reportInfo.dateTime
                ReportParameter.REPORT_PARAMETER_TYPE_LOCATION -> reportInfo.location
                ReportParameter.REPORT_PARAMETER_TYPE_LONGITUDE_AND_LATITUDE -> {
                    //经纬度默认值为空
                    reportParameter.value.ifEmpty {
                        // The formatted coordinate is only displayed and is not stored back into
                        // reportParameter.value.
                        LocationHelper.formatLatitudeLongitude()
                    }
                }

                else -> reportParameter.value
            }
            value.isEnabled = reportParameter.valueEditable
            // GONE rather than INVISIBLE, so a non-editable row leaves no gap where the edit icon
            // would be.
            toEdit.visibility =
                if (reportParameter.valueEditable) View.VISIBLE else View.GONE
            visible.setOnClickListener {
                // isSelected was set from visible during binding, so negating it flips the stored
                // flag; notifyItemChanged then rebinds the row to show the new state.
                reportParameter.visible = !it.isSelected
                notifyItemChanged(position)
            }
            value.setOnClickListener {
                toEditCallback?.invoke(reportParameter, position)
            }
        }
    }
}
