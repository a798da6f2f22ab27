/*
 * Lists camera filters in a RecyclerView, where each cell shows a shared sample image rendered
 * through its filter in an ImageGLSurfaceView. Tapping a cell passes that cell's filter to
 * filterCallback, which FilterSelectWindow forwards to its own callback.
 */
package com.camera.jzkq.dialog

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drabelix.camera.component.view.ImageGLSurfaceView
import com.camera.jzkq.R
import com.camera.jzkq.databinding.ItemFilterBinding
import com.otaliastudios.cameraview.filter.Filters

class FilterAdapter(
        val context: Context, var filters: List<Filters>
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    var filterCallback: ((Filters) -> Unit)? = null

    inner class FilterViewHolder(val binding: ItemFilterBinding) :
            RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = ItemFilterBinding.inflate(LayoutInflater.from(context), parent, false)
        return FilterViewHolder(binding)
    }

    override fun getItemCount() = filters.size

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = filters[position]

        with(holder.binding) {
            // Holders are recycled, so the surface from an earlier binding is removed first.
            // Without this, each rebind would stack another view in the container.
            filterContainer.removeAllViews()
            // The sample bitmap is decoded again and a new view is created on every bind.
            filterContainer.addView(
                    ImageGLSurfaceView(
                            context,
                            BitmapFactory.decodeResource(context.resources, R.drawable.filter_image),
                            item,
                            false
                    )
            )
            filterContainer.setOnClickListener {
                filterCallback?.invoke(item)
            }
        }
    }
}
