/*
 * Removes all item decorations, highest index first so lower indices stay valid.
 */
package com.drabelix.sdk.ktx

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.removeAllItemDecorations() {
    for (i in itemDecorationCount - 1 downTo 0) {
        removeItemDecorationAt(i)
    }
}
