/*
 * Copies one allow-zoom flag onto the activity's camera helper.
 */
package com.camera.jzkq.ui.camera

internal class AllowZoomUpdate(
    private val activity: CameraActivity,
    private val allowZoom: Boolean
) {
    fun update(){
        activity.cameraHelper.allowZoom = allowZoom
    }
}
