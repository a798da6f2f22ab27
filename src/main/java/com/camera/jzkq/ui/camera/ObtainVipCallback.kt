/*
 * On a true result, sets the activity's isObtain flag and saves AppConfig.tempVipExpireTime to
 * Preferences; a false result changes nothing.
 */
package com.camera.jzkq.ui.camera

import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.config.Preferences

class ObtainVipCallback(private val activity: CameraActivity) : (Boolean) -> Unit {
    override fun invoke(res: Boolean) {
        if (res) {
            activity.isObtain = true
            Preferences.setTempVipExpireTime(AppConfig.tempVipExpireTime)
        }
    }
}
