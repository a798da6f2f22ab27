/*
 * Provides a list that always holds a single row with an add button and no data of its own. A
 * click on that button calls toAddCallback, which the host sets.
 */
package com.camera.jzkq.ui.tool

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.camera.jzkq.databinding.ItemReportParameterAddBinding

class ReportParameterAddAdapter(val context: Context) :
    RecyclerView.Adapter<ReportParameterAddAdapter.ReportParameterAddViewHolder>() {
    inner class ReportParameterAddViewHolder(val binding: ItemReportParameterAddBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * While null, clicks on the add button do nothing.
     */
    var toAddCallback: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportParameterAddViewHolder {
        return ReportParameterAddViewHolder(
            ItemReportParameterAddBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ReportParameterAddViewHolder, position: Int) {
        holder.binding.add.setOnClickListener {
            toAddCallback?.invoke()
        }
    }

    override fun getItemCount(): Int {
        // The count is fixed at 1, so the add row appears exactly once whatever else the host
        // shows.
        return 1
    }
}
