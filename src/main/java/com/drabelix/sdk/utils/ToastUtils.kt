/*
 * Shows short or long toasts using the application context from AppUtils. A non-null gravity takes
 * the second path, which positions the toast with the offsets before showing it; a null gravity
 * ignores the offsets.
 */
package com.drabelix.sdk.utils

import android.widget.Toast

object ToastUtils {

    fun makeTextShort(message: String, gravity: Int? = null, xOffset: Int = 0, yOffset: Int = 0) {
        if (gravity==null) Toast.makeText(AppUtils.appContext, message, Toast.LENGTH_SHORT).show()
        else{
            Toast.makeText(AppUtils.appContext, message, Toast.LENGTH_SHORT).also {
                it.setGravity(gravity, xOffset, yOffset)
                it.show()
            }
        }
    }

    fun makeTextLong(message: String, gravity: Int? = null, xOffset: Int = 0, yOffset: Int = 0) {
        // Same as makeTextShort except that it uses Toast.LENGTH_LONG.
        if (gravity==null) Toast.makeText(AppUtils.appContext, message, Toast.LENGTH_LONG).show()
        else{
            Toast.makeText(AppUtils.appContext, message, Toast.LENGTH_LONG).also {
                it.setGravity(gravity, xOffset, yOffset)
                it.show()
            }
        }
    }
}
