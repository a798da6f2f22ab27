/*
 * Formats timestamps with a fresh SimpleDateFormat per call, so no formatter is shared between
 * threads.
 */
package com.drabelix.sdk.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * Formats a millisecond timestamp with a SimpleDateFormat pattern in the default locale and
     * time zone, e.g. "HH:mm" gives "08:30".
     */
    fun formatDate(pattern: String, timestamp: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timestamp))
}
