/*
 * Shows a rewarded video ad; only on success and with a non-null toEditWatermarkInfo does it set
 * isObtain and save the temporary expiry time.
 */
package com.camera.jzkq.ui.camera

import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.config.Preferences

class RewardVideoAction(private val activity: CameraActivity) : () -> Unit {
    override fun invoke() {
        activity.adSimpleHelper.loadAndShowRewardVideoAdSimple { success ->
            if (success && activity.toEditWatermarkInfo != null) {
                activity.isObtain = true
                Preferences.setTempVipExpireTime(AppConfig.tempVipExpireTime)
            }
        }
    }
}
