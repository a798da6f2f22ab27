/*
 * Opens the VIP purchase flow from the watermark path, using the VIP helper's default arguments.
 */
package com.camera.jzkq.ui.camera

class WatermarkVipAction(
    private val activity: PictureActivity
) : () -> Unit {
    override fun invoke() {
        this.activity.vipHelper.launcherVip()
    }
}
