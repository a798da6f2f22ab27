/*
 * Lists search suggestions by name, hides the divider under the last row, and passes a tapped
 * suggestion to tipCallback. refreshData diffs new suggestions against the shown ones by equality
 * and then replaces them.
 */
package com.camera.jzkq.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.help.Tip
import com.camera.jzkq.databinding.ItemLocationTipBinding

class LocationTipAdapter(val context: Context) :
    RecyclerView.Adapter<LocationTipAdapter.LocationTipViewHolder>() {

    private var tips = listOf<Tip>()
    var tipCallback: ((tip: Tip) -> Unit)? = null

    inner class LocationTipViewHolder(val binding: ItemLocationTipBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationTipViewHolder =
        LocationTipViewHolder(
            ItemLocationTipBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )

    override fun getItemCount(): Int = tips.size

    override fun onBindViewHolder(holder: LocationTipViewHolder, position: Int) {
        val tip = tips[position]
        holder.binding.apply {
            // Inside apply, this.tip is the binding's text view, while the plain tip is the
            // suggestion for this row.
            this.tip.text = tip.name
            // Only the row at lastIndex loses its line. With three tips, row 2's line is invisible
            // and the lines of rows 0 and 1 stay visible.
            dividingLine.visibility = if (position == tips.lastIndex) View.INVISIBLE else View.VISIBLE
        }
        holder.itemView.setOnClickListener {
            tipCallback?.invoke(tip)
        }
    }

    /**
     * The parameter shadows the field, so inside the callback tips means the new list and oldTips
     * holds the shown one. The field is overwritten after the diff is calculated and before
     * updates are dispatched.
     */
    fun refreshData(tips: List<Tip>) {
        val oldTips = this.tips
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldTips.size
            }

            override fun getNewListSize(): Int {
                return tips.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldTips[oldItemPosition] == tips[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldTips[oldItemPosition] == tips[newItemPosition]
            }
        }).apply {
            this@LocationTipAdapter.tips = tips
            dispatchUpdatesTo(this@LocationTipAdapter)
        }
    }

}
