/*
 * Applies each grid mode emitted by a flow to the activity's camera helper.
 */
package com.camera.jzkq.ui.tool

import com.otaliastudios.cameraview.controls.Grid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class GridCollector(private val activity: PuzzleActivity) : FlowCollector<Grid> {
    /**
     * The helper is set on the main thread, whatever the emitting dispatcher.
     */
    override suspend fun emit(value: Grid) = withContext(Dispatchers.Main) {
        activity.cameraHelper.grid = value
    }
}
