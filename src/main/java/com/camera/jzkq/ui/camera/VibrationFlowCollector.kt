/*
 * Collects Boolean values from a flow and, on the main thread, stores each one as the camera
 * helper's allowVibration setting.
 */
package com.camera.jzkq.ui.camera

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class VibrationFlowCollector(private val activity: CameraActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = withContext(Dispatchers.Main) {
        activity.cameraHelper.allowVibration = value
    }
}
