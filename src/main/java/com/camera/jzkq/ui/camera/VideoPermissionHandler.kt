/*
 * Starts video recording once all permissions are granted, otherwise logs the denied ones.
 * recordDuration is reset to zero and a timer task publishes it as a RecordingVideo status every
 * 1000 ms. The video goes to FileConfig.videosDir, named by the current millisecond timestamp.
 */
package com.camera.jzkq.ui.camera

import com.drabelix.camera.camera.RecordingVideo
import com.camera.jzkq.config.FileConfig
import java.io.File
import java.util.TimerTask

class VideoPermissionHandler(private val activity: CameraActivity) : (Boolean, List<String>, List<String>) -> Unit {
    override fun invoke(
        allGranted: Boolean,
        granted: List<String>,
        denyPermissions: List<String>
    ) {
        if (allGranted) {
            activity.recordDuration = 0L
            activity.timerTask = object : TimerTask() {
                override fun run() {
                    // Post-increment sends the value before adding one, so the ticks report 0, 1,
                    // 2 and so on.
                    activity.cameraViewModel.setRecordStatus(RecordingVideo(activity.recordDuration++))
                }
            }
            activity.timer.scheduleAtFixedRate(activity.timerTask, 0, 1000)
            val timestamp = System.currentTimeMillis()
            activity.cameraHelper.takeVideoSnapshot(File(FileConfig.videosDir, "${timestamp}.mp4"))
        } else {
            activity.logHelper.d(activity.permissionHelper.getPermissionString(denyPermissions) + "权限未获取")
        }
    }
}
