/*
 * When invoked, loads and shows a reward video and passes its outcome to
 * WatermarkEditVipRewardCallback.
 */
package com.camera.jzkq.ui.tool

internal class WatermarkEditRewardAdAction(private val activity: PuzzleActivity) :
    () -> Unit {
    override fun invoke() {
        activity.adSimpleHelper.loadAndShowRewardVideoAdSimple(
            WatermarkEditVipRewardCallback(activity)
        )
    }
}
