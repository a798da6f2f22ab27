package com.camera.jzkq.ui.tool

import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.config.Preferences

/**
 * Grants temporary VIP only on success with a watermark pending; otherwise isObtain and stored
 * expiry stay unchanged.
 */
internal class WatermarkEditVipRewardCallback(private val activity: PuzzleActivity) :
    (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        // Grant temporary VIP once the reward video succeeded and a watermark is being edited
        if (status) {
            if (activity.toEditWatermarkInfo != null) {
                activity.isObtain = true
                Preferences.setTempVipExpireTime(AppConfig.getTempVipExpireTime())
            }
        }
    }
}
