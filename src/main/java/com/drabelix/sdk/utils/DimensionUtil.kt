/*
 * Reads the display metrics from the given context's resources, whose widthPixels and heightPixels
 * give the size.
 */
package com.drabelix.sdk.utils

import android.content.Context
import android.util.DisplayMetrics

object DimensionUtil {

    /**
     * The display size in pixels as the app's resources see it.
     */
    fun getScreenDimensions(context: Context): DisplayMetrics = context.resources.displayMetrics
}
