/*
 * Forwards each emitted vibration flag to the activity's camera helper.
 */
package com.camera.jzkq.ui.tool

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class VibrationCollector(private val activity: PuzzleActivity) : FlowCollector<Boolean> {
    /**
     * The helper is set on the main thread, whatever dispatcher emits.
     */
    override suspend fun emit(value: Boolean) = withContext(Dispatchers.Main){
        activity.cameraHelper.allowVibration = value
    }
}
