/*
 * Gives a view a press effect: it shrinks to the given scale on touch down and animates back to
 * full size on release or cancel.
 */
package com.drabelix.sdk.ktx

import android.view.MotionEvent
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.Interpolator

fun View.addClickScale(
    scale: Float = 0.9f,
    duration: Long = 150,
    interpolator: Interpolator = BounceInterpolator()
) {
    setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                this.animate().apply {
                    scaleX(scale)
                    scaleY(scale)
                    setDuration(duration)
                }.start()
            }
            // The interpolator is set only on this release animation.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                this.animate().apply {
                    scaleX(1f)
                    scaleY(1f)
                    setDuration(duration)
                    setInterpolator(interpolator)
                }.start()
            }
        }
        // Passing the event on to onTouchEvent keeps normal click handling, and its result becomes
        // the listener's return value.
        onTouchEvent(event)
    }
}
