/*
 * Reacts to each emitted flash mode by updating the flash button icon, then passing the mode to
 * the camera helper.
 */
package com.camera.jzkq.ui.tool

import com.camera.jzkq.R
import com.otaliastudios.cameraview.controls.Flash
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class FlashCollector(private val activity: PuzzleActivity) : FlowCollector<Flash> {
    override suspend fun emit(value: Flash) = withContext(Dispatchers.Main) {
        // The `when` covers every Flash constant, so it needs no else branch.
        activity.binding.btnFlash.setImageResource(when(value){
            Flash.OFF -> R.drawable.flash_off
            // ON and TORCH share one icon, so the button looks the same for both modes.
            Flash.ON -> R.drawable.flash_torch
            Flash.AUTO -> R.drawable.flash_auto
            Flash.TORCH -> R.drawable.flash_torch
        })
        activity.cameraHelper.flash = value
    }
}
