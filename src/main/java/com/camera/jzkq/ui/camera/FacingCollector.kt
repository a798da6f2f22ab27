/*
 * Receives each camera facing from a flow and applies it to the camera helper on the main thread
 * through FacingUpdate.
 */
package com.camera.jzkq.ui.camera

import com.otaliastudios.cameraview.controls.Facing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class FacingCollector(
    private val activity: CameraActivity,
) : FlowCollector<Facing> {
    override suspend fun emit(value: Facing) {
        withContext(Dispatchers.Main){
            FacingUpdate(activity, value).update()
        }
    }
}
