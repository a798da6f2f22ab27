/*
 * Binds a list of products to VIP plan rows and keeps one selected product, whose row is
 * highlighted. Tapping a row sets selectedProduct, and its setter rebinds every row so only the
 * row with the matching id stays selected. updatePrice changes a product's price in place and
 * redraws just that row.
 */
package com.camera.jzkq.ui.vip

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drabelix.camera.model.Product
import com.camera.jzkq.databinding.ItemVipComboBinding

class VipComboAdapter(
    val context: Context,
    private var products: List<Product>
) : RecyclerView.Adapter<VipComboAdapter.VipComboViewHolder>() {

    /**
     * Starts on the product whose id is "lifelong". If none matches it is null, and no row is
     * selected until a tap.
     */
    var selectedProduct: Product? = products.firstOrNull { it.id == "lifelong" }
        set(value) {
            field = value
            // Rebinds every row, because both the previously selected row and the new one must
            // update their selected state.
            notifyDataSetChanged()
        }

    inner class VipComboViewHolder(val binding: ItemVipComboBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipComboAdapter.VipComboViewHolder {
        return VipComboViewHolder(ItemVipComboBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int {
        return products.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VipComboAdapter.VipComboViewHolder, position: Int) {
        val product = products[position]
        holder.binding.apply {
            description.text = product.description
            name.text = product.name
            val origPriceSpannable = SpannableString("¥" + product.origPrice.toString())
            origPriceSpannable.setSpan(StrikethroughSpan(), 0, origPriceSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Only the first row shows the shadow layout and takes the branch below. Every other
            // row shows its own price with the original price struck through.
            shadowLayout.visibility = if (position != 0) View.GONE else View.VISIBLE
            if (position == 0) {
                price.text = "0.01"
                origPrice.text = "￥" + product.price.toString()
            } else {
                price.text = product.price.toString()
                origPrice.text = origPriceSpannable
            }
            // Selection is matched by id. While selectedProduct is null, no row is selected.
            root.isSelected = selectedProduct?.id == product.id
            container.setOnClickListener {
                selectedProduct = product
            }
        }
    }

    fun updatePrice(position: Int, newPrice: Double) {
        // Positions outside the list are ignored rather than throwing.
        if (position in products.indices) {
            products[position].price = newPrice
            notifyItemChanged(position)
        }
    }

}
