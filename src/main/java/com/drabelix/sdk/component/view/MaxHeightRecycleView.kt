/*
 * Caps measuring at half the screen, so content shorter than that sets the height.
 */
package com.drabelix.sdk.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that grows with its items up to half the screen height, then scrolls.
 */
class MaxHeightRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Read once when the view is built, e.g. a 2400 px screen height gives 1200.
     */
    private val maxHeight = resources.displayMetrics.heightPixels / 2

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The parent's limit still applies when it is lower than the cap.
        val cap = if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED) maxHeight
        else minOf(maxHeight, MeasureSpec.getSize(heightSpec))
        // AT_MOST lets the list shrink to its items and stops it at the cap.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(cap, MeasureSpec.AT_MOST))
    }
}
