/*
 * Writes messages to Android Log under one fixed tag, and e() also prints the throwable's stack
 * trace.
 */
package com.drabelix.sdk.helper

import android.util.Log

class LogHelper(private val TAG: String) {

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    fun e(msg: String, tr: Throwable? = null) {
        Log.e(TAG, msg, tr)
        tr?.printStackTrace()
    }

}
