/*
 * Shows a rewarded video ad. Only when the callback reports success does it mark the reward as
 * obtained, store a temporary VIP expiry in preferences and save the view as an image.
 */
package com.camera.jzkq.ui.tool

import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.config.Preferences

/**
 * 会员保存操作:fun `() -> Unit`
 *
 * 播放激励视频广告，完成后获得临时会员并保存图片。
 *
 * @param activity 活动上下文。
 */
class VipSaveAction(
    private val activity: PuzzleActivity
) : () -> Unit {
    override fun invoke() {
        activity.adSimpleHelper.loadAndShowRewardVideoAdSimple { state ->
            if (state) {
                activity.isObtain = true
                Preferences.tempVipExpireTime = AppConfig.tempVipExpireTime
                activity.saveViewAsImage()
            }
        }
    }
}
