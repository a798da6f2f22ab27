/*
 * Shows point-of-interest results as a list, one row per item showing its title, and reports a
 * tapped item through poiItemV2Callback. The owner passes each new result list to refreshData,
 * which diffs it against the list on screen so that only changed rows are inserted, removed or
 * rebound.
 */
package com.camera.jzkq.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.PoiItemV2
import com.camera.jzkq.databinding.ItemLocationAddressBinding

class LocationAddressAdapter(val context: Context) :
    RecyclerView.Adapter<LocationAddressAdapter.LocationAddressViewHolder>() {

    /**
     * This list is only replaced, never changed in place, so refreshData can keep the old
     * reference for the diff.
     */
    private var poiItemV2List = listOf<PoiItemV2>()
    var poiItemV2Callback: ((poiItemV2: PoiItemV2) -> Unit)? = null

    inner class LocationAddressViewHolder(val binding: ItemLocationAddressBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationAddressViewHolder =
        LocationAddressViewHolder(
            ItemLocationAddressBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )

    override fun getItemCount(): Int = poiItemV2List.size

    override fun onBindViewHolder(holder: LocationAddressViewHolder, position: Int) {
        val poiItemV2 = poiItemV2List[position]
        holder.binding.address.text = poiItemV2.title
        // The listener holds the item bound at this position. If the callback is null, a tap does
        // nothing.
        holder.itemView.setOnClickListener {
            poiItemV2Callback?.invoke(poiItemV2)
        }
    }

    fun refreshData(poiItemV2s: List<PoiItemV2>) {
        val oldPoiItemV2List = poiItemV2List
        // Both checks use equals, so an item whose fields changed counts as removed and re-added.
        // For example, old [A, B] and new [B, C] give a removal of A and an insertion of C.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldPoiItemV2List.size
            }

            override fun getNewListSize(): Int {
                return poiItemV2s.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldPoiItemV2List[oldItemPosition] == poiItemV2s[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldPoiItemV2List[oldItemPosition] == poiItemV2s[newItemPosition]
            }
        }).apply {
            // The list must be swapped before dispatching. The notifications lead RecyclerView to
            // call getItemCount and onBindViewHolder, and those must already see the new list.
            poiItemV2List = poiItemV2s
            dispatchUpdatesTo(this@LocationAddressAdapter)
        }
    }

}
