/*
 * Shows a list of color ints as round swatches, keeps one of them marked as selected, and reports
 * the chosen color through colorCallback. Each bind sets the swatch's selected state first, and
 * setColorViewBg then reads that state to decide whether to draw a ring. Tapping a swatch or its
 * container stores the new selectedColor, rebinds the old and new rows, and invokes the callback.
 * resetSelectedColor sets the selection from outside and rebinds every row.
 */
package com.camera.jzkq.ui.camera

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.camera.jzkq.R
import com.camera.jzkq.databinding.ItemTextColorBinding

class ColorAdapter(
    val context: Context,
    private val colors: List<Int>,
    var selectedColor: Int,
) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

    var colorCallback: ((Int) -> Unit)? = null

    inner class ColorViewHolder(val binding: ItemTextColorBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val binding = ItemTextColorBinding.inflate(LayoutInflater.from(context), parent, false)
        return ColorViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val color = colors[position]
        val binding = holder.binding
        // Selection is matched by value, not by position, so duplicate colors in the list would
        // all show as selected; this must run before setColorViewBg, which reads isSelected.
        binding.colorItem.isSelected = color == selectedColor
        // Row 0 shows the color_icon drawable instead of a filled circle, with isFirst making its
        // ring black inside.
        if (position == 0) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.color_icon)
            setColorViewBg(binding.colorItem, color, drawable, true)
        } else {
            setColorViewBg(binding.colorItem, color)
        }
        binding.colorItem.setOnClickListener {
            // indexOf gives the first match or -1 when the current color is not in the list, and
            // the range check below skips the refresh in that case.
            val prePos = colors.indexOf(selectedColor)
            selectedColor = color
            if (prePos in colors.indices) notifyItemChanged(prePos)
            // position is the one captured when the row was bound, so it refers to this row's
            // place at that time.
            notifyItemChanged(position)
            colorCallback?.invoke(color)
        }
        // Same steps as the swatch listener, so a tap anywhere on the row selects it.
        binding.container.setOnClickListener {
            val prePos = colors.indexOf(selectedColor)
            selectedColor = color
            if (prePos in colors.indices) notifyItemChanged(prePos)
            notifyItemChanged(position)
            colorCallback?.invoke(color)
        }
    }

    /**
     * The ring is a stroke of dp_8 in the swatch color, and dp_16 padding shrinks the inner image
     * so the ring shows around it; for example, a selected red swatch gets a red oval ring around
     * a smaller red circle.
     */
    fun setColorViewBg(imageView: ImageView, bgColor: Int, icon: Drawable? = null, isFirst: Boolean = false) {
        val colorDrawable = GradientDrawable().apply {
            setStroke(context.resources.getDimensionPixelSize(R.dimen.dp_8), bgColor)
        }
        // A given icon replaces the filled oval, so bgColor only reaches the ring for row 0.
        val drawable = icon ?: GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(bgColor)
        }
        if (imageView.isSelected) {
            val padding = imageView.context.resources.getDimensionPixelSize(R.dimen.dp_16)
            imageView.setPadding(padding, padding, padding, padding)
            imageView.setImageDrawable(drawable)
            colorDrawable.shape = GradientDrawable.OVAL
            if (isFirst) {
                // Fills the ring's inside black, so the icon sits on black within the colored
                // stroke.
                colorDrawable.setColor(Color.BLACK)
            }
            imageView.background = colorDrawable
        } else {
            // Zero padding and no ring, so a row that was selected before loses its ring.
            imageView.setPadding(0, 0, 0, 0)
            imageView.background = null
            imageView.setImageDrawable(drawable)
        }
    }

    /**
     * Rebinding the whole list means the old selected row need not be found, and the callback
     * fires even when the color is unchanged.
     */
    fun resetSelectedColor(color: Int) {
        selectedColor = color
        notifyDataSetChanged()
        colorCallback?.invoke(selectedColor)
    }

}
