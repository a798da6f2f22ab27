/*
 * Wraps an optional splash event listener: show and click are logged and forwarded, and close also
 * hands usedCallback true before forwarding.
 */
package com.drabelix.advertise

import com.bytedance.sdk.openadsdk.CSJSplashAd

/**
 * 开屏广告事件监听的包装类
 *
 * @param splashAdListener 开屏广告事件监听对象
 * @param usedCallback 开屏广告关闭时回调 true
 */
class SplashInteractionListener(
    private val splashAdListener: CSJSplashAd.SplashAdListener?,
    private val usedCallback: ((Boolean) -> Unit)?
) : CSJSplashAd.SplashAdListener {

    override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {
        AdHelper.logHelper.d("开屏广告展示")
        splashAdListener?.onSplashAdShow(csjSplashAd)
    }

    override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {
        AdHelper.logHelper.d("开屏广告点击")
        splashAdListener?.onSplashAdClick(csjSplashAd)
    }

    override fun onSplashAdClose(csjSplashAd: CSJSplashAd?, closeType: Int) {
        AdHelper.logHelper.d("开屏广告关闭, closeType: $closeType")
        // The splash was used once it closes, so the caller can move on.
        usedCallback?.invoke(true)
        // usedCallback never gets false from this class, and a splash that never closes gives it
        // no call at all.
        splashAdListener?.onSplashAdClose(csjSplashAd, closeType)
    }
}
