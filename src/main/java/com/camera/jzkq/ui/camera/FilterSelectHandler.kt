/*
 * Handles a choice made in the filter selection window by closing the window first and then
 * passing the chosen filter to the activity.
 */
package com.camera.jzkq.ui.camera

import com.camera.jzkq.dialog.FilterSelectWindow
import com.otaliastudios.cameraview.filter.Filters

class FilterSelectHandler(
    private val window: FilterSelectWindow,
    private val activity: PictureActivity
) : (Filters) -> Unit {
    override fun invoke(filter: Filters) {
        this.window.dismiss()
        this.activity.changeFilter(filter)
    }
}
