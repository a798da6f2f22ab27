/*
 * Applies each camera facing emitted by a flow to the activity's camera helper.
 */
package com.camera.jzkq.ui.tool

import com.otaliastudios.cameraview.controls.Facing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class FacingCollector(private val activity: PuzzleActivity) : FlowCollector<Facing> {
    /**
     * The helper is set on the main thread, whatever dispatcher the flow emits on.
     */
    override suspend fun emit(value: Facing) = withContext(Dispatchers.Main){
        activity.cameraHelper.facing = value
    }
}
