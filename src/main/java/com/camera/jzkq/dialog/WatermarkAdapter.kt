/*
 * Shows one page's watermark entries as rows with a title, a VIP tag, a Glide-loaded thumbnail and
 * a selection mask. Tapping a row calls the pick callback with that entry, and tapping the edit
 * control calls the edit callback. Every row decides its mask from the shared selectedWatermarkTag
 * in WatermarkPageAdapter's companion, so that value must be set before rows are bound again. The
 * payload overload can redraw only the mask instead of rebinding the whole row.
 */
package com.camera.jzkq.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drabelix.camera.watermarks.WatermarkHelper
import com.drabelix.camera.watermarks.WatermarkInfo
import com.bumptech.glide.Glide
import com.camera.jzkq.config.WatermarkConfig
import com.camera.jzkq.databinding.ItemWatermarkBinding

class WatermarkAdapter(
    val context: Context,
    private val watermarkHelper: WatermarkHelper,
    private val watermarkInfoList: List<WatermarkInfo>,
    private val watermarkInfoCallback: (WatermarkInfo) -> Unit,
    private val watermarkEditCallback: (WatermarkInfo) -> Unit,
) : RecyclerView.Adapter<WatermarkAdapter.WatermarkViewHolder>() {

    inner class WatermarkViewHolder(val binding: ItemWatermarkBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatermarkViewHolder {
        return WatermarkViewHolder(
            ItemWatermarkBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = watermarkInfoList.size

    override fun onBindViewHolder(holder: WatermarkViewHolder, position: Int) {
        val watermarkInfo = watermarkInfoList[position]
        val binding = holder.binding
        binding.title.text = watermarkInfo.title
        // The VIP tag appears only when WatermarkConfig.isVipWatermark accepts this entry's tag;
        // otherwise it is GONE and takes no space.
        binding.vipTag.visibility = if (WatermarkConfig.isVipWatermark(watermarkInfo.tag)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        Glide.with(context).load(watermarkInfo.thumbnail).into(binding.thumbnail)
        binding.item.setOnClickListener {
            watermarkInfoCallback(watermarkInfo)
        }
        // The mask is visible only for the row whose tag equals the shared selected tag, so at
        // most the matching entries show it.
        binding.mask.visibility = if (watermarkInfo.tag != WatermarkPageAdapter.selectedWatermarkTag) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.toEdit.setOnClickListener {
            watermarkEditCallback(watermarkInfo)
        }
        // The holder's root view gets the same pick listener as binding.item.
        holder.itemView.setOnClickListener {
            watermarkInfoCallback(watermarkInfo)
        }
    }

    /**
     * With no payload this falls back to a full bind; with a payload it touches only the mask and
     * leaves the title, thumbnail and listeners as they are.
     */
    override fun onBindViewHolder(
        holder: WatermarkViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val watermarkInfo = watermarkInfoList[position]
        // Only the first payload is read, and any others in the list are ignored.
        val payload = payloads.firstOrNull()
        if (payload == null) {
            onBindViewHolder(holder, position)
        } else {
            // The mask changes only on the row whose tag equals the payload: a payload "a" updates
            // the row tagged "a", and the row tagged "b" is left as it was.
            if (watermarkInfo.tag == payload) {
                holder.binding.mask.visibility = if (watermarkInfo.tag != WatermarkPageAdapter.selectedWatermarkTag) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }
}
