/*
 * When invoked, asks the activity's vipHelper to launch VIP.
 */
package com.camera.jzkq.ui.tool

internal class WatermarkEditVipLauncher(private val activity: PuzzleActivity) :
    () -> Unit {
    override fun invoke() {
        activity.vipHelper.launcherVip()
    }
}
