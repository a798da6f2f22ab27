/*
 * Starts the save reward flow by loading and showing a reward video, whose result
 * SaveRewardResultHandler handles.
 */
package com.camera.jzkq.ui.camera

class SaveRewardAdAction(
    private val activity: PictureActivity
) : () -> Unit {
    override fun invoke() {
        this.activity.adSimpleHelper
            .loadAndShowRewardVideoAdSimple(SaveRewardResultHandler(this.activity))
    }
}
