/*
 * Redraws the camera screen's record controls for one record status. While a video is recording,
 * the duration label appears, the album, setting, filter and watermark buttons are hidden and the
 * tabs are disabled. In every other status the reverse holds. The record button then gets a
 * background and text that match the status.
 */
package com.camera.jzkq.ui.camera

import android.view.View
import com.drabelix.camera.camera.DelayPicture
import com.drabelix.camera.camera.DelayVideo
import com.drabelix.camera.camera.PreparePicture
import com.drabelix.camera.camera.PrepareVideo
import com.drabelix.camera.camera.RecordStatus
import com.drabelix.camera.camera.RecordingVideo
import com.camera.jzkq.R

internal class RecordStatusUiUpdate(
    private val activity: CameraActivity,
    private val recordStatus: RecordStatus,
) {
    fun update() {
        activity.binding.apply {
            recordDuration.visibility = if (recordStatus is RecordingVideo) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps these buttons' layout space, so nearby controls
            // don't shift while recording.
            album.visibility = if (recordStatus is RecordingVideo) View.INVISIBLE else View.VISIBLE
            setting.visibility = if (recordStatus is RecordingVideo) View.INVISIBLE else View.VISIBLE
            filter.visibility = if (recordStatus is RecordingVideo) View.INVISIBLE else View.VISIBLE
            watermark.visibility = if (recordStatus is RecordingVideo) View.INVISIBLE else View.VISIBLE
            tabs.isEnabled = recordStatus !is RecordingVideo

            when (recordStatus) {
                is PreparePicture -> {
                    record.setBackgroundResource(R.drawable.camera_play)
                    record.text = null
                }

                is PrepareVideo -> {
                    record.setBackgroundResource(R.drawable.camera_record)
                    record.text = null
                }

                is DelayPicture -> {
                    record.setBackgroundResource(R.drawable.camera_delay)
                    // Shows the delay as text, for example 3 gives "3"; a delay of 0 leaves the
                    // button without text.
                    record.text = if (recordStatus.delay != 0) recordStatus.delay.toString() else null
                }

                is DelayVideo -> {
                    record.setBackgroundResource(R.drawable.camera_delay)
                    record.text = if (recordStatus.delay != 0) recordStatus.delay.toString() else null
                }

                is RecordingVideo -> {
                    record.setBackgroundResource(R.drawable.camera_stop)
                    record.text = null
                    // The duration label is refreshed from each RecordingVideo status and
                    // formatted by the camera helper.
                    recordDuration.text = activity.cameraHelper.formatSeconds(recordStatus.duration)
                }
            }
        }
    }
}
