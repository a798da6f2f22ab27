/*
 * Forwards each emitted flag for camera sounds to the activity's camera helper.
 */
package com.camera.jzkq.ui.tool

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class PlaySoundsCollector(private val activity: PuzzleActivity) : FlowCollector<Boolean> {
    /**
     * The helper is set on the main thread, whatever dispatcher emits.
     */
    override suspend fun emit(value: Boolean) = withContext(Dispatchers.Main) {
        activity.cameraHelper.allowPlaySounds = value
    }
}
