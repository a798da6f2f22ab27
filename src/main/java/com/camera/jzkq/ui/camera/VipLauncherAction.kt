/*
 * Calls launcherVip on the activity's vipHelper when invoked.
 */
package com.camera.jzkq.ui.camera

class VipLauncherAction(private val activity: CameraActivity) : () -> Unit {
    override fun invoke() {
        activity.vipHelper.launcherVip()
    }
}
