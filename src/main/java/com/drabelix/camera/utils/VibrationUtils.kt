/*
 * Wraps the system vibrator for one-shot buzzes and cancelling.
 */
package com.drabelix.camera.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import androidx.core.content.ContextCompat

class VibrationUtils(context: Context) {

    /**
     * Null when the device offers no Vibrator service; every call then does nothing.
     */
    private val vibrator = ContextCompat.getSystemService(context, Vibrator::class.java)

    /**
     * 震动一次
     * @param milliseconds 震动时长，毫秒
     */
    fun vibrateOnce(milliseconds: Long) {
        // VibrationEffect exists from API 26; older versions use the deprecated duration overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator?.vibrate(milliseconds)
        }
    }

    /**
     * 停止正在进行的震动
     */
    fun cancel() {
        vibrator?.cancel()
    }
}
