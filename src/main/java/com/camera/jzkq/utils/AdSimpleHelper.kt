package com.camera.jzkq.utils

import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.drabelix.advertise.AdHelper
import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.config.Preferences

class AdSimpleHelper(val context: AppCompatActivity) : AdHelper() {

    // 全屏
    fun loadAndShowInterstitialFullAdSimple() {
        // Each loader first checks its config flag. When the flag is off, nothing loads.
        if (AppConfig.allowADInterstitial()) {
            loadAndShowInterstitialFullAd(AppConfig.adInterstitialId, context)
        }
    }

    // 激励
    fun loadAndShowRewardVideoAdSimple(usedCallback: ((Boolean) -> Unit)? = null) {
        // If rewards are off, usedCallback is never called.
        if (AppConfig.allowADReward()) {
            loadAndShowRewardVideoAd(AppConfig.adRewardId, context, usedCallback)
        }
    }

    // 激励（必有回调）
    fun reward(tempVip: Boolean, usedCallback: (Boolean) -> Unit) {
        // Unlike loadAndShowRewardVideoAdSimple this always answers: false when rewards are off or
        // no ad can be had. With tempVip, a finished ad also grants the temporary VIP.
        if (!AppConfig.allowADReward()) {
            usedCallback(false)
            return
        }
        loadAndShowRewardVideoAd(AppConfig.adRewardId, context, { rewarded ->
            if (rewarded && tempVip) {
                Preferences.tempVipExpireTime = AppConfig.tempVipExpireTime
            }
            usedCallback(rewarded)
        })
    }

    // Feed 自渲染
    fun loadAndShowSelfRenderFeedAdSimple(container: ViewGroup) {
        if (AppConfig.allowADFeed()) {
            // The container's size is in pixels, as the image size wants, and is measured once it
            // has been laid out.
            container.post {
                loadAndShowInformationFlowAd(
                    AppConfig.adFeedId,
                    context,
                    container.width,
                    container.height,
                    container
                )
            }
        }
    }

    // Feed 模板
    fun loadAndShowTemplateFeedAdSimple(container: ViewGroup) {
        if (AppConfig.allowADFeed()) {
            // Posting waits until the container has been laid out, so its width is measured rather
            // than 0.
            container.post {
                loadAndShowInformationFlowAd(AppConfig.adFeedId, context, container.width, 0, container)
            }
        }
    }

}
