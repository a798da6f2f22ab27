/*
 * Collects aspect ratios from a flow; each value is handled on the main thread, where the ratio
 * button is given the matching icon and the camera helper is then given the new ratio.
 */
package com.camera.jzkq.ui.camera

import com.drabelix.camera.camera.CameraAspectRatio
import com.camera.jzkq.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class RatioFlowCollector(
    private val activity: CameraActivity
) : FlowCollector<CameraAspectRatio> {
    override suspend fun emit(value: CameraAspectRatio) = withContext(Dispatchers.Main) {
        // With no else branch, each ratio value needs its own icon listed here.
        val res: Int = when(value){
            CameraAspectRatio.ASPECT_RATIO_1_1 -> R.drawable.aspect_ratio_1_1
            CameraAspectRatio.ASPECT_RATIO_3_4 -> R.drawable.aspect_ratio_3_4
            CameraAspectRatio.ASPECT_RATIO_9_16 -> R.drawable.aspect_ratio_9_16
            CameraAspectRatio.ASPECT_RATIO_FULL -> R.drawable.aspect_ratio_full
        }
        activity.binding.btnRatio.setImageResource(res)
        activity.cameraHelper.aspectRatio = value
    }
}
