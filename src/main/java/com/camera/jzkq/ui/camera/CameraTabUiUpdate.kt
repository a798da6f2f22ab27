/*
 * Adjusts the camera screen for a newly selected tab: the flash and ratio buttons show only on the
 * picture tab, and the record status is reset to the matching prepare state.
 */
package com.camera.jzkq.ui.camera

import android.view.View
import com.drabelix.camera.camera.CameraTab
import com.drabelix.camera.camera.PreparePicture
import com.drabelix.camera.camera.PrepareVideo

internal class CameraTabUiUpdate(
    private val activity: CameraActivity,
    private val cameraTab: CameraTab,
) {
    fun update() {
        activity.binding.apply {
            btnFlash.visibility = if (cameraTab == CameraTab.PICTURE) View.VISIBLE else View.GONE
            btnRatio.visibility = if (cameraTab == CameraTab.PICTURE) View.VISIBLE else View.GONE
        }
        // Tabs other than PICTURE and VIDEO leave the record status as it was.
        when (cameraTab) {
            CameraTab.PICTURE -> {
                activity.cameraViewModel.setRecordStatus(PreparePicture)
            }

            CameraTab.VIDEO -> {
                activity.cameraViewModel.setRecordStatus(PrepareVideo)
            }

            else -> {}
        }
    }
}
