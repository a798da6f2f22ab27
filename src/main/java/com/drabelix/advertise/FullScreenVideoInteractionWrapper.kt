/*
 * Wraps the interaction listener of a full-screen video ad. Every event is logged and forwarded to
 * the required, non-null listener. Close, video completion and skip also clear
 * AdHelper.isShowingInterstitialFullAd, so the ad is no longer marked as showing.
 */
package com.drabelix.advertise

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/**
 * 插屏广告的交互扩展类
 *
 * @property fullScreenVideoAdInteractionListener 插屏广告的交互监听对象
 */
class FullScreenVideoInteractionWrapper(
    private val fullScreenVideoAdInteractionListener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    override fun onAdShow() {
        AdHelper.logHelper.d("插屏广告展示")
        fullScreenVideoAdInteractionListener.onAdShow()
    }

    override fun onAdVideoBarClick() {
        AdHelper.logHelper.d("插屏视频被点击")
        fullScreenVideoAdInteractionListener.onAdVideoBarClick()
    }

    override fun onAdClose() {
        AdHelper.logHelper.d("插屏广告关闭")
        // The flag is cleared only after the wrapped listener returns, so that listener still sees
        // it set to true.
        fullScreenVideoAdInteractionListener.onAdClose()
        AdHelper.isShowingInterstitialFullAd = false
    }

    override fun onVideoComplete() {
        AdHelper.logHelper.d("插屏广告播放完成")
        fullScreenVideoAdInteractionListener.onVideoComplete()
        // Completion and close may both arrive for one showing; clearing the flag again just
        // leaves it false.
        AdHelper.isShowingInterstitialFullAd = false
    }

    override fun onSkippedVideo() {
        AdHelper.logHelper.d("插屏广告跳过")
        fullScreenVideoAdInteractionListener.onSkippedVideo()
        AdHelper.isShowingInterstitialFullAd = false
    }
}
