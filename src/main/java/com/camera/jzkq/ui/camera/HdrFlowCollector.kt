/*
 * Collects Boolean values from a flow and, on the main thread, writes each one to the camera
 * helper's allowHdr setting.
 */
package com.camera.jzkq.ui.camera

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class HdrFlowCollector(private val activity: CameraActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = withContext(Dispatchers.Main) {
        activity.cameraHelper.allowHdr = value
    }
}
