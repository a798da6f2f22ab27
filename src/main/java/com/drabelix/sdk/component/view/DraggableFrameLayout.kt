/*
 * Lets the user drag the whole layout, which is moved with offsetLeftAndRight and
 * offsetTopAndBottom, while short taps still reach its children. The intercept path and the touch
 * path share lastX, lastY and isDragging. A gesture that starts on a child is taken over once it
 * moves far enough, and a gesture that starts on empty space is tracked entirely in onTouchEvent.
 */
package com.drabelix.sdk.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * 该控件可以通过手动拖拽进行改变位置
 */
open class DraggableFrameLayout : FrameLayout {

    private var lastX: Int = 0
    private var lastY: Int = 0

    private var isDragging = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.rawX.toInt()
                lastY = ev.rawY.toInt()
                isDragging = false
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                val rawX = ev.rawX.toInt()
                val rawY = ev.rawY.toInt()
                val dx = rawX - lastX
                val dy = rawY - lastY
                // The 10-pixel threshold on either axis keeps small jitter as a tap. From a down
                // at (100,100), a move to (105,108) stays with the child, while a move to
                // (112,100) starts the drag.
                if (abs(dx) > 10 || abs(dy) > 10) {
                    isDragging = true
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rawX = event.rawX.toInt()
        val rawY = event.rawY.toInt()

        when (event.action) {
            // When no child takes the down, the rest of the gesture comes here without passing
            // onInterceptTouchEvent, so the down is kept and the drag is detected on move.
            MotionEvent.ACTION_DOWN -> {
                super.onTouchEvent(event)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // The same threshold applies when the down landed on the layout itself, where
                // interception was never involved.
                if (!isDragging) isDragging = abs(rawX - lastX) > 10 || abs(rawY - lastY) > 10
                if (isDragging) {
                    // Deltas are measured from the previous event, and lastX and lastY advance
                    // after each offset, so the layout follows the finger step by step rather than
                    // from the down point.
                    val dx = rawX - lastX
                    val dy = rawY - lastY
                    offsetLeftAndRight(dx)
                    offsetTopAndBottom(dy)
                    lastX = rawX
                    lastY = rawY
                    return true
                }
            }

            MotionEvent.ACTION_UP -> {
                // Consuming the up after a drag keeps the gesture from also counting as a click; a
                // plain tap falls through to super.
                if (isDragging) {
                    isDragging = false
                    // 不调用performClick()以避免触发点击事件
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
