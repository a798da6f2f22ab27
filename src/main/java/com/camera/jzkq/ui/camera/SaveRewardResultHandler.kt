/*
 * After a successful reward video, sets the activity's one-time flag, records a temporary VIP
 * expiry and saves the view as an image at once; a failure does nothing.
 */
package com.camera.jzkq.ui.camera

import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.config.Preferences

class SaveRewardResultHandler(
    private val activity: PictureActivity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            this.activity.isObtain = true
            Preferences.tempVipExpireTime = AppConfig.getTempVipExpireTime()
            this.activity.saveViewAsImage()
        }
    }
}
