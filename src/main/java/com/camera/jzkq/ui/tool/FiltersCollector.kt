/*
 * Applies each filter choice emitted by a flow to the activity's camera helper.
 */
package com.camera.jzkq.ui.tool

import com.otaliastudios.cameraview.filter.Filters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class FiltersCollector(private val activity: PuzzleActivity) : FlowCollector<Filters> {
    /**
     * Switches to the main thread before touching the helper, whatever the upstream dispatcher.
     */
    override suspend fun emit(value: Filters) = withContext(Dispatchers.Main){
        activity.cameraHelper.filters = value
    }
}
