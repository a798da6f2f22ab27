/*
 * One Robolectric test that a DraggableFrameLayout holding an ordinary child View still moves when
 * dragged, with the gesture delivered through its parent.
 */
package com.drabelix.sdk.component.view

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DraggableFrameLayoutTest {

    @Test
    fun draggedFromAPlainChildItMoves() {
        val app = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(app)
        val layout = DraggableFrameLayout(app).apply { addView(View(app)) }
        // 100x100 at the origin of a 500x500 parent, so left starts at 0.
        parent.addView(layout, FrameLayout.LayoutParams(100, 100))
        parent.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        parent.layout(0, 0, 500, 500)
        // The events go through the parent, as from the window: a layout that refuses the down
        // gets nothing more of the gesture.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 50f, MotionEvent.ACTION_MOVE to 90f, MotionEvent.ACTION_UP to 90f)) {
            val now = SystemClock.uptimeMillis()
            parent.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 50f, 0))
        }
        // The finger moved from x = 50 to 90, so left itself must move by 40; a move made only
        // through translationX would leave left at 0.
        assertEquals(40, layout.left)
    }
}
