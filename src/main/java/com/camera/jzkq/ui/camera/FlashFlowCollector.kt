/*
 * Collects Flash modes from a flow; for each one it switches to the main thread, where Android
 * views must be changed, shows the matching icon on the flash button, then passes the mode to the
 * camera helper.
 */
package com.camera.jzkq.ui.camera

import com.camera.jzkq.R
import com.otaliastudios.cameraview.controls.Flash
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class FlashFlowCollector(private val activity: CameraActivity) : FlowCollector<Flash> {
    override suspend fun emit(value: Flash) = withContext(Dispatchers.Main) {
        val res: Int = when(value){
            Flash.ON -> R.drawable.flash_torch
            Flash.OFF -> R.drawable.flash_off
            Flash.AUTO -> R.drawable.flash_auto
            // TORCH uses the same icon as ON, so the button looks the same in both modes.
            Flash.TORCH -> R.drawable.flash_torch
        }
        activity.binding.btnFlash.setImageResource(res)
        activity.cameraHelper.flash = value
    }
}
