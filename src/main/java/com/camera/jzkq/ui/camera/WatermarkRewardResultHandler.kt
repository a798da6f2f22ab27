/*
 * After a successful reward video, sets the activity's one-time flag and a temporary VIP expiry,
 * but only when toEditWatermarkInfo is set; no further action runs.
 */
package com.camera.jzkq.ui.camera

import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.config.Preferences

class WatermarkRewardResultHandler(
    private val activity: PictureActivity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success && this.activity.toEditWatermarkInfo != null) {
            this.activity.isObtain = true
            Preferences.tempVipExpireTime = AppConfig.getTempVipExpireTime()
        }
    }
}
