/*
 * Hides the soft keyboard for the window that holds the given view, then clears the view's focus.
 */
package com.drabelix.sdk.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object SoftKeyboardUtils {
    public fun hide(view: View) {
        val imm =
                AppUtils.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        view.clearFocus()
    }
}
