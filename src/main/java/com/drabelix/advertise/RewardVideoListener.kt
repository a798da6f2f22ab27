/*
 * Wraps a required reward video listener. Each callback is logged at info level and forwarded.
 * Both the load and the cache callback store the ad in adHelper before forwarding, so the cache
 * call writes last.
 */
package com.drabelix.advertise

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * 激励视频加载监听的包装类
 *
 * Stores the loaded ad in [adHelper] before forwarding, so a forwarded listener can show it at
 * once.
 *
 * @param rewardVideoListener 激励视频加载监听对象
 */
class RewardVideoListener(
    private val rewardVideoListener: TTAdNative.RewardVideoAdListener,
    private val adHelper: AdHelper
) : TTAdNative.RewardVideoAdListener {

    override fun onError(code: Int, message: String?) {
        AdHelper.logHelper.i("激励视频加载失败, errCode: $code, errMsg: $message")
        // An error stores nothing, so any ad kept from an earlier load stays in adHelper.
        rewardVideoListener.onError(code, message)
    }

    override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
        AdHelper.logHelper.i("激励视频加载成功")
        adHelper.mTTRewardVideoAd = ttRewardVideoAd
        rewardVideoListener.onRewardVideoAdLoad(ttRewardVideoAd)
    }

    override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
        AdHelper.logHelper.i("激励视频缓存成功")
        adHelper.mTTRewardVideoAd = ttRewardVideoAd
        rewardVideoListener.onRewardVideoCached(ttRewardVideoAd)
    }
}
