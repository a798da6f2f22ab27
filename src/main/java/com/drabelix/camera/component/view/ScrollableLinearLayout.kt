/*
 * A vertical scroll container whose single child is a LinearLayout built in code; callers add rows
 * through addViewToLinearLayout, so the ScrollView keeps its one direct child.
 */
package com.drabelix.camera.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView

class ScrollableLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr) {

    val linearLayout: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // Wrap-content height lets the column grow past the viewport so it scrolls.
        layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    init {
        addView(linearLayout)
    }

    fun addViewToLinearLayout(view: View) {
        linearLayout.addView(view)
    }
}
