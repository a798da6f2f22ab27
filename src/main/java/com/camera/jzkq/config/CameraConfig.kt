/*
 * Maps each camera setting to the drawable that shows its state.
 */
package com.camera.jzkq.config

import com.camera.jzkq.R
import com.otaliastudios.cameraview.controls.Flash

/**
 * The icon of each camera switch in its current state.
 */
object CameraConfig {

    fun getFlashIcon(flash: Flash): Int = when (flash) {
        Flash.OFF -> R.drawable.flash_off
        Flash.AUTO -> R.drawable.flash_auto
        // ON and TORCH share one icon. The when lists every Flash value with no else branch, so a
        // new Flash constant stops this from compiling until it gets an icon.
        Flash.ON, Flash.TORCH -> R.drawable.flash_torch
    }

    fun getPlaySoundsIcon(playSounds: Boolean): Int =
        if (playSounds) R.drawable.sound_on else R.drawable.sound_off

    fun getVibrationIcon(vibration: Boolean): Int =
        if (vibration) R.drawable.vibration_on else R.drawable.vibration_off
}
