/*
 * Receives each record status from a flow and redraws the record controls on the main thread
 * through RecordStatusUiUpdate, one status at a time.
 */
package com.camera.jzkq.ui.camera

import com.drabelix.camera.camera.RecordStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class RecordStatusCollector(
    private val activity: CameraActivity,
) : FlowCollector<RecordStatus> {
    override suspend fun emit(value: RecordStatus) {
        withContext(Dispatchers.Main){
            RecordStatusUiUpdate(activity, value).update()
        }
    }
}
