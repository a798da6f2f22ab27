/*
 * Joins loading and showing for an interstitial full-screen ad. Each load callback first reaches
 * the optional listener, and only the cache callback goes on to show the ad from adHelper in
 * context.
 */
package com.drabelix.advertise

import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/**
 * 加载完成后展示插屏全屏的监听
 *
 * Shows the ad once it is cached. A load error is only forwarded; like a missing ad at show time,
 * it gives [usedCallback] no result.
 */
class LoadAndShowFullScreenVideoAdListener(
    private val usedCallback: ((Boolean) -> Unit)?,
    private val fullScreenVideoAdListener: TTAdNative.FullScreenVideoAdListener?,
    private val adHelper: AdHelper,
    private val context: AppCompatActivity,
    private val fullScreenVideoAdInteractionListener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener?
) : TTAdNative.FullScreenVideoAdListener {

    override fun onError(code: Int, message: String?) {
        fullScreenVideoAdListener?.onError(code, message)
    }

    override fun onFullScreenVideoAdLoad(ttFullScreenVideoAd: TTFullScreenVideoAd) {
        // A finished load only forwards; showing waits for onFullScreenVideoCached.
        fullScreenVideoAdListener?.onFullScreenVideoAdLoad(ttFullScreenVideoAd)
    }

    override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd) {
        fullScreenVideoAdListener?.onFullScreenVideoCached(ttFullScreenVideoAd)
        // usedCallback is passed on untouched, so whether and when it is called is decided inside
        // toShowInterstitialFullAd.
        AdHelper.toShowInterstitialFullAd(
            adHelper,
            context,
            fullScreenVideoAdInteractionListener,
            usedCallback
        )
    }
}
