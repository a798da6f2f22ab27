/*
 * Receives each selected camera tab from a flow and hands it to CameraTabUiUpdate on the main
 * thread, so view changes happen there.
 */
package com.camera.jzkq.ui.camera

import com.drabelix.camera.camera.CameraTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class CameraTabCollector(
    private val activity: CameraActivity,
) : FlowCollector<CameraTab> {
    override suspend fun emit(value: CameraTab) {
        withContext(Dispatchers.Main){
            CameraTabUiUpdate(activity, value).update()
        }
    }
}
