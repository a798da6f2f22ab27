package com.camera.jzkq.ui.camera

import kotlinx.coroutines.delay

/**
 * Cancelling the coroutine during the delay means pictureTaken is never called.
 */
suspend fun notifyPictureTaken(activity: CameraActivity) {
    // Short pause before the taken picture is handled
    delay(500L)
    pictureTaken(activity)
}
