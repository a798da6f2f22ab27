/*
 * Passes a chosen aspect ratio to the activity's view model, then always returns true.
 */
package com.camera.jzkq.ui.camera

import com.drabelix.camera.camera.CameraAspectRatio

class AspectRatioHandler(private val activity: CameraActivity) : (CameraAspectRatio) -> Boolean {
    override fun invoke(ratio: CameraAspectRatio): Boolean {
        activity.cameraViewModel.setAspectRatio(ratio)
        return true
    }
}
