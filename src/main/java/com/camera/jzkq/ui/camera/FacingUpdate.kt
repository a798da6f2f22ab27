/*
 * Sets the camera helper's facing to the value this update was built with.
 */
package com.camera.jzkq.ui.camera

import com.otaliastudios.cameraview.controls.Facing

internal class FacingUpdate(
    private val activity: CameraActivity,
    private val facing: Facing,
) {
    fun update() {
        activity.cameraHelper.facing = facing
    }
}
