/*
 * Stores a picked flash mode in the activity's view model and always returns true.
 */
package com.camera.jzkq.ui.camera

import com.otaliastudios.cameraview.controls.Flash

class FlashSelectHandler(private val activity: CameraActivity) : (Flash) -> Boolean {
    override fun invoke(flash: Flash): Boolean {
        activity.cameraViewModel.setFlashStatus(flash)
        return true
    }
}
