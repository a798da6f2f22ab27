/*
 * Robolectric tests of AdsorptionEdgeLayout's dragging and edge snapping. Each test places the
 * layout with updateConfig, runs its animations with settle(), drags it with a down, move and up
 * sequence, and checks the resulting position or selectEdge. rtl() relays the parent out right to
 * left before a test places the layout.
 */
package com.drabelix.sdk.component.view

import android.content.pm.ApplicationInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A 200x60 layout, dragging enabled, in a 1000x2000 parent at the origin and no boundary views. */
@RunWith(RobolectricTestRunner::class)
class AdsorptionEdgeLayoutTest {

    private val app = RuntimeEnvironment.getApplication()
    private val parent = FrameLayout(app)
    /**
     * Dragging is on for every test; snapping is on only in tests that set customIsAttach.
     */
    private val layout = AdsorptionEdgeLayout(app).apply { customIsDrag = true }

    /**
     * One layout pass at construction gives the layout its 200x60 size before any test moves it.
     */
    init {
        parent.addView(layout, FrameLayout.LayoutParams(200, 60))
        layOut()
    }

    private fun layOut() {
        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        parent.layout(0, 0, 1000, 2000)
    }

    /**
     * Advances the main looper's clock by one second, long enough for animations posted to it,
     * such as the 300 ms hide, to finish.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun touch(action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Sent to the layout itself rather than through the parent, so no parent interception
        // takes part.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /** Finger down at (100, 1000), moved by (dx, dy), lifted. */
    private fun drag(dx: Float, dy: Float) {
        touch(MotionEvent.ACTION_DOWN, 100f, 1000f)
        touch(MotionEvent.ACTION_MOVE, 100f + dx, 1000f + dy)
        touch(MotionEvent.ACTION_UP, 100f + dx, 1000f + dy)
        settle()
    }

    /** The app declares RTL support, and the parent is laid out right to left. */
    private fun rtl() {
        // A view resolves to RTL only when the app declares RTL support, so both the flag and the
        // parent's direction are needed.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_SUPPORTS_RTL
        parent.layoutDirection = View.LAYOUT_DIRECTION_RTL
        layOut()
    }

    @Test
    fun withoutSnappingTheDraggedSpotSurvivesALayoutPass() {
        layout.updateConfig(viewY = 100f)
        settle()
        drag(0f, 70f)
        // A fresh layout pass must not put y back to the configured 100.
        layout.requestLayout()
        layOut()
        settle()
        assertEquals(170f, layout.y)
    }

    @Test
    fun hideCallsItsEndCallbackOnce() {
        var ends = 0
        // settle() runs a full second past the 300 ms animation, so a repeated call would show as
        // 2.
        layout.hide(300) { ends++ }
        settle()
        assertEquals(1, ends)
    }

    @Test
    fun onTheTopEdgeTheRotatedTopIsMeasuredFromItsVisualTop() {
        layout.customIsAttach = true
        // Rotated, the footprint is 60 wide and 200 tall: its left edge is x + 70, its top y - 70.
        layout.updateConfig(viewX = 30f, viewY = 70f, selectEdge = AdsorptionEdgeLayout.EDGE.TOP)
        settle()
        drag(0f, 50f)
        // 50 from the top and 100 from the left.
        assertEquals(AdsorptionEdgeLayout.EDGE.TOP, layout.selectEdge)
    }

    @Test
    fun rightToLeftTheNearestEdgeIsChosen() {
        rtl()
        layout.customIsAttach = true
        layout.updateConfig(viewX = 400f, viewY = 70f, selectEdge = AdsorptionEdgeLayout.EDGE.TOP)
        settle()
        drag(0f, 300f)
        // Gaps: 470 left and right, 300 top, 1500 bottom.
        assertEquals(AdsorptionEdgeLayout.EDGE.TOP, layout.selectEdge)
    }

    @Test
    fun rightToLeftNearTheRightSnapsFlushRight() {
        rtl()
        layout.customIsAttach = true
        layout.updateConfig(viewY = 1000f)
        settle()
        // From x = 0 a 650 drag leaves a 150 gap on the right; snapping flush right puts x at 1000
        // - 200 = 800.
        drag(650f, 0f)
        assertEquals(AdsorptionEdgeLayout.EDGE.RIGHT, layout.selectEdge)
        assertEquals(800f, layout.x)
    }
}
