/*
 * Receives each allow-zoom flag from a flow and applies it on the main thread, waiting until
 * AllowZoomUpdate finishes.
 */
package com.camera.jzkq.ui.camera

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class AllowZoomCollector(
    private val activity: CameraActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        withContext(Dispatchers.Main){
            AllowZoomUpdate(activity, value).update()
        }
    }
}
