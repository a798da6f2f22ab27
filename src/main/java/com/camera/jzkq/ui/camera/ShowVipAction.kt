/*
 * Opens the VIP purchase flow through the activity's VIP helper, using its default arguments.
 */
package com.camera.jzkq.ui.camera

class ShowVipAction(
    private val activity: PictureActivity
) : () -> Unit {
    override fun invoke() {
        this.activity.vipHelper.launcherVip()
    }
}
