/*
 * Receives each allow-focus flag from a flow and applies it on the main thread, waiting until
 * AllowFocusUpdate finishes.
 */
package com.camera.jzkq.ui.camera

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class AllowFocusCollector(
    private val activity: CameraActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        withContext(Dispatchers.Main){
            AllowFocusUpdate(activity, value).update()
        }
    }
}
