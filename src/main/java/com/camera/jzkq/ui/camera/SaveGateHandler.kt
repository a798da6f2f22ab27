/*
 * Runs with the result of a permission request and decides whether a save may go ahead. If any
 * permission was denied, it only shows a toast. If all were granted, the action runs for VIP
 * users, or once for a user holding a reward flag. Otherwise it shows a toast and opens the VIP
 * purchase flow with the save-specific launcher.
 */
package com.camera.jzkq.ui.camera

import com.drabelix.sdk.utils.ToastUtils
import com.camera.jzkq.config.Preferences

class SaveGateHandler(
    private val option: () -> Unit,
    private val activity: PictureActivity
) : (Boolean, List<String>, List<String>) -> Unit {
    override fun invoke(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (!allGranted) {
            ToastUtils.makeTextShort("获取权限失败")
        } else if (Preferences.isVip()) {
            this.option.invoke()
        } else if (this.activity.isObtain) {
            // A reward granted a single save; consume it
            this.option.invoke()
            this.activity.isObtain = false
        } else {
            ToastUtils.makeTextShort("今日免费次数已用完，购买会员无限用")
            this.activity.vipHelper
                .launcherVip(launcher = this.activity.launcherVipForSave)
        }
    }
}
