/*
 * Wraps a required interstitial listener. Each callback is logged and forwarded. Both the load and
 * the cache callback store the ad in adHelper before forwarding, so the cache call writes last.
 */
package com.drabelix.advertise

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/**
 * 插屏全屏加载监听的包装类
 *
 * Stores the loaded ad in [adHelper] before forwarding, so a forwarded listener can show it at
 * once.
 *
 * @param fullScreenVideoAdListener 插屏全屏加载监听对象
 */
class FullScreenVideoListener(
    private val fullScreenVideoAdListener: TTAdNative.FullScreenVideoAdListener,
    private val adHelper: AdHelper
) : TTAdNative.FullScreenVideoAdListener {

    override fun onError(code: Int, message: String?) {
        AdHelper.logHelper.d("插屏广告加载失败, errCode: $code, errMsg: $message")
        // An error stores nothing, so an ad kept from an earlier load stays in adHelper.
        fullScreenVideoAdListener.onError(code, message)
    }

    override fun onFullScreenVideoAdLoad(ttFullScreenVideoAd: TTFullScreenVideoAd) {
        AdHelper.logHelper.d("插屏广告加载成功")
        adHelper.mTTFullScreenVideoAd = ttFullScreenVideoAd
        fullScreenVideoAdListener.onFullScreenVideoAdLoad(ttFullScreenVideoAd)
    }

    override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd) {
        AdHelper.logHelper.d("插屏广告缓存成功")
        adHelper.mTTFullScreenVideoAd = ttFullScreenVideoAd
        fullScreenVideoAdListener.onFullScreenVideoCached(ttFullScreenVideoAd)
    }
}
