/*
 * Shows bitmaps in a RecyclerView, one inflated item per cell, with the cell count set separately
 * from how many bitmaps exist. refreshData swaps both the list and the count, then redraws every
 * cell.
 */
package com.camera.jzkq.ui.tool

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.camera.jzkq.databinding.ItemPuzzleBinding

class PuzzlePreviewAdapter(private var bitmaps: List<Bitmap>, size: Int) :
    RecyclerView.Adapter<PuzzlePreviewAdapter.PuzzlePreviewViewHolder>() {
    var size: Int = size

    inner class PuzzlePreviewViewHolder(val binding: ItemPuzzleBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PuzzlePreviewViewHolder {
        return PuzzlePreviewViewHolder(
            ItemPuzzleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * The count is the requested size, not the bitmap count, so it can exceed the list; for
     * example, size 4 with 2 bitmaps gives 4 cells.
     */
    override fun getItemCount(): Int {
        return size
    }

    /**
     * Cells past the last bitmap load a transparent drawable, so a recycled view shows nothing
     * instead of keeping its previous picture.
     */
    override fun onBindViewHolder(holder: PuzzlePreviewViewHolder, position: Int) {
        Glide.with(holder.binding.picture)
            .load(
                if (position >= 0 && position <= bitmaps.size - 1) bitmaps.get(
                    position
                ) else ColorDrawable(Color.TRANSPARENT)
            )
            .into(holder.binding.picture)
    }

    fun refreshData(bitmaps: List<Bitmap>, size: Int) {
        this.bitmaps = bitmaps
        this.size = size
        notifyDataSetChanged()
    }
}
