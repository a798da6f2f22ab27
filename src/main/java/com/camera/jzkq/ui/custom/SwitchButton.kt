/*
 * Draws a pill-shaped track and a knob whose place comes from one fraction, knob;
 * checkLeftWithAnim animates that fraction and redraws on each frame, and onDraw turns it into
 * pixels.
 */
package com.camera.jzkq.ui.custom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A two-sided switch, the one SwitchChangeListener reports on: its knob stands on the left or the
 * right half and slides between them with a short animation. The left half is orange, the right
 * blue, the knob white.
 */
class SwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** 0 with the knob on the left, 1 on the right. */
    private var knob = 0f

    private var animator: ValueAnimator? = null

    fun checkLeftWithAnim(isLeft: Boolean) {
        // Cancelling the running animation and starting from the current knob means a reversal
        // mid-slide turns back from where the knob stands instead of jumping.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(knob, if (isLeft) 0f else 1f).apply {
            duration = 200
            addUpdateListener {
                knob = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        paint.color = LEFT_COLOR
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, paint)
        paint.color = RIGHT_COLOR
        canvas.drawRoundRect(width / 2f, 0f, width.toFloat(), height.toFloat(), radius, radius, paint)
        // This square covers the right half's rounded left corners, so the join at the middle is
        // straight.
        canvas.drawRect(width / 2f, 0f, width / 2f + radius, height.toFloat(), paint)
        paint.color = Color.WHITE
        // With width 100 and height 40 the radius is 20, so the knob centre moves from x 20 at
        // knob 0 to x 80 at knob 1.
        canvas.drawCircle(radius + knob * (width - 2 * radius), radius, radius * 0.8f, paint)
    }

    private companion object {
        val LEFT_COLOR = Color.parseColor("#FF9800")
        val RIGHT_COLOR = Color.parseColor("#2196F3")
    }
}
