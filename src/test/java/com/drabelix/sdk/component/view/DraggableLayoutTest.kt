/*
 * Checks that DraggableLayout moves when the child named by its change_position_view attribute is
 * dragged, with that child added after construction.
 */
package com.drabelix.sdk.component.view

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.drabelix.sdk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DraggableLayoutTest {

    @Test
    fun theHandleNamedInItsAttributesMovesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.change_position_view, "@android:id/button1").build()
        // As the inflater builds it: the layout first, then its children.
        val layout = DraggableLayout(activity, attrs)
        val handle = View(activity).apply { id = android.R.id.button1 }
        layout.addView(handle, FrameLayout.LayoutParams(20, 20))
        activity.setContentView(FrameLayout(activity).apply { addView(layout, FrameLayout.LayoutParams(100, 100)) })
        // Runs the work posted to the main looper once the view is attached, before any touch
        // arrives.
        ShadowLooper.idleMainLooper()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_UP to 40f)) {
            val now = SystemClock.uptimeMillis()
            // The events go straight to the handle in its own coordinates; the finger travels 30,
            // from x = 10 to 40.
            handle.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 10f, 0))
        }
        // x is left plus translationX, so it must follow the 30 the finger moved.
        assertEquals(30f, layout.x)
    }
}
