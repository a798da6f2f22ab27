/*
 * Pixel helpers that read the context's display metrics, plus a helper that detaches a view.
 */
package com.drabelix.advertise.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup

object UIUtils {

    fun dp2px(context: Context, dp: Int): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun getScreenWidthInPx(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun getScreenHeightInPx(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /**
     * Detaches [view] from its parent, if it has one, so it can be added elsewhere.
     */
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
