/*
 * Starts the watermark reward flow by loading and showing a reward video, whose result
 * WatermarkRewardResultHandler handles.
 */
package com.camera.jzkq.ui.camera

class WatermarkRewardAdAction(
    private val activity: PictureActivity
) : () -> Unit {
    override fun invoke() {
        this.activity.adSimpleHelper
            .loadAndShowRewardVideoAdSimple(WatermarkRewardResultHandler(this.activity))
    }
}
