/*
 * Makes one page per watermark group and gives each page a new WatermarkAdapter over that group's
 * entries, sharing one WatermarkHelper and both callbacks. refreshSelectedWatermark writes the new
 * selection into a companion field that every WatermarkAdapter reads, then notifies only the pages
 * holding the old or new selection. Because the field lives in the companion object, every
 * instance of these adapters sees the same selected tag.
 */
package com.camera.jzkq.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drabelix.camera.watermarks.WatermarkGroup
import com.drabelix.camera.watermarks.WatermarkHelper
import com.drabelix.camera.watermarks.WatermarkInfo
import com.camera.jzkq.databinding.PageWatermarkGroupBinding

class WatermarkPageAdapter(
    val context: Context,
    private val watermarkGroupList: List<WatermarkGroup>,
    private val watermarkInfoCallback: (WatermarkInfo) -> Unit,
    private val watermarkEditCallback: (WatermarkInfo) -> Unit,
) : RecyclerView.Adapter<WatermarkPageAdapter.WatermarkPageViewHolder>() {

    inner class WatermarkPageViewHolder(val binding: PageWatermarkGroupBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * This single helper is passed to the inner adapter of every page.
     */
    private val watermarkHelper = WatermarkHelper(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatermarkPageViewHolder {
        return WatermarkPageViewHolder(
            PageWatermarkGroupBinding
                .inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun getItemCount() = watermarkGroupList.size

    override fun onBindViewHolder(holder: WatermarkPageViewHolder, position: Int) {
        val watermarkInfoList = watermarkGroupList[position].watermarkInfoList
        val binding = holder.binding
        // Each bind replaces the page's inner adapter, so a rebind redraws all of that page's rows
        // against the current selected tag.
        binding.watermarks.adapter =
            WatermarkAdapter(
                context,
                watermarkHelper,
                watermarkInfoList,
                watermarkInfoCallback,
                watermarkEditCallback
            )
    }

    fun refreshSelectedWatermark(watermarkTag: String?) {
        // The previous tag is saved before it is overwritten so that the page losing the selection
        // also gets redrawn.
        val lastSelected = selectedWatermarkTag
        selectedWatermarkTag = watermarkTag
        watermarkGroupList.forEachIndexed { pageIndex, watermarkGroup ->
            val watermarkInfo = watermarkGroup.watermarkInfoList.find {
                // If group 0 holds the old tag and group 2 holds the new one, pages 0 and 2 are
                // notified; if both tags are in one group, that page is notified only once.
                it.tag == lastSelected || it.tag == watermarkTag
            }
            if (watermarkInfo != null) {
                // This adapter has no payload overload, so the notified page gets a full rebind
                // with a new inner adapter.
                notifyItemChanged(pageIndex, watermarkInfo.tag)
            }
        }
    }

    companion object {
        var selectedWatermarkTag: String? = null
    }

}
