/*
 * On a filter pick, closes the filter window first, then sets that filter on the activity's camera
 * helper.
 */
package com.camera.jzkq.ui.camera

import com.camera.jzkq.dialog.FilterSelectWindow
import com.otaliastudios.cameraview.filter.Filters

class FilterSelectedCallback(private val window: FilterSelectWindow, private val activity: CameraActivity) : (Filters) -> Unit {
    override fun invoke(it: Filters) {
        window.dismiss()
        activity.cameraHelper.filters = it
    }
}
