/*
 * Wraps a click callback so that a tap arriving less than ignoreTime milliseconds (300 by default)
 * after the previous tap is dropped.
 */
package com.drabelix.sdk.helper

import android.view.View

open class AntiShakeClickListener(
    private val ignoreTime: Int = DEFAULT_IGNORE_TIME,
    private val onClick: (v: View) -> Unit
) : View.OnClickListener {

    private var prevClickTime: Long = 0

    override fun onClick(v: View) {
        val currClickTime = System.currentTimeMillis()
        if (currClickTime - prevClickTime >= ignoreTime) {
            onClick.invoke(v)
        }
        // This also runs for dropped taps. With steady taps every 200 ms and a 300 ms ignoreTime,
        // only the first tap fires.
        prevClickTime = currClickTime

    }

    private companion object {
        private const val DEFAULT_IGNORE_TIME = 300
    }

}
