/*
 * Copies one allow-focus flag onto the activity's camera helper.
 */
package com.camera.jzkq.ui.camera

internal class AllowFocusUpdate(
    private val activity: CameraActivity,
    private val allowFocus: Boolean
) {
    fun update(){
        activity.cameraHelper.allowFocus = allowFocus
    }
}
