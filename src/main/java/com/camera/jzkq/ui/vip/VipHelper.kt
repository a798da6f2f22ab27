/*
 * Opens the VIP screen for a VIP type, either through the caller's ActivityResultLauncher or by
 * starting the activity directly. The default type is the configured vipType when isRoutine is
 * set, otherwise "combo", including when there is no configuration.
 */
package com.camera.jzkq.ui.vip

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.camera.jzkq.config.AppConfig

class VipHelper(private val activity: Activity) {

    private fun getDefVipType(): String {
        return AppConfig.configuration?.let { if (it.isRoutine) it.vipType else "combo" } ?: "combo"
    }

    private fun getVipIntent(type: String): Intent {
        return when (type) {
            "combo" -> {
                Intent(activity, VipComboActivity::class.java)
            }
            else -> {
                // Only "combo" maps to a screen. Any other type, including a configured vipType,
                // throws here.
                throw Exception("错误的vip类型")
            }
        }
    }

    fun launcherVip(type: String = getDefVipType(), launcher: ActivityResultLauncher<Intent>? = null) {
        val intent = getVipIntent(type)
        // With a launcher, the caller gets a result back; without one, no result is delivered.
        launcher?.launch(intent) ?: activity.startActivity(intent)
    }

}
