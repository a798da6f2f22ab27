/*
 * Wraps an optional feed listener: each callback is logged, and a successful load first stores the
 * first ad in adHelper, then forwards.
 */
package com.drabelix.advertise

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd

/**
 * 信息流加载监听的包装类
 *
 * Stores the first loaded ad in [adHelper] before forwarding, so a forwarded listener can show it
 * at once.
 *
 * @param feedAdListener 信息流加载监听对象
 */
class FeedAdListener(
    private val feedAdListener: TTAdNative.FeedAdListener?,
    private val adHelper: AdHelper
) : TTAdNative.FeedAdListener {

    override fun onError(code: Int, message: String?) {
        AdHelper.logHelper.d("信息流加载失败, errCode: $code, errMsg: $message")
        feedAdListener?.onError(code, message)
    }

    override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
        AdHelper.logHelper.d("信息流加载成功, 数量: ${ads?.size}")
        // A null or empty list stores null, clearing any ad kept from an earlier load.
        adHelper.mTTFeedAd = ads?.firstOrNull()
        feedAdListener?.onFeedAdLoad(ads)
    }
}
