/*
 * Wraps a reward video interaction listener. Each callback writes an info-level log, then forwards
 * its arguments unchanged to the required wrapped listener. Unlike the full-screen wrapper, it
 * changes no AdHelper state.
 */
package com.drabelix.advertise

import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * 激励视频广告交互的扩展类
 *
 * @param rewardAdInteractionListener 广告交互的监听对象
 */
class RewardVideoInteractionWrapper(
    private val rewardAdInteractionListener: TTRewardVideoAd.RewardAdInteractionListener
) : TTRewardVideoAd.RewardAdInteractionListener {

    override fun onAdShow() {
        AdHelper.logHelper.i("激励视频展示")
        rewardAdInteractionListener.onAdShow()
    }

    override fun onAdVideoBarClick() {
        AdHelper.logHelper.i("激励视频点击")
        rewardAdInteractionListener.onAdVideoBarClick()
    }

    override fun onAdClose() {
        AdHelper.logHelper.i("激励视频关闭")
        rewardAdInteractionListener.onAdClose()
    }

    override fun onVideoComplete() {
        AdHelper.logHelper.i("激励视频播放完成")
        rewardAdInteractionListener.onVideoComplete()
    }

    override fun onVideoError() {
        AdHelper.logHelper.i("激励视频播放错误")
        rewardAdInteractionListener.onVideoError()
    }

    /**
     * The interface still declares this method, so it is overridden and forwarded. The annotations
     * keep deprecation warnings quiet here.
     */
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
        // Fields are joined with hyphens. For example, true, 10, "coin", 0 and null log as
        // "激励视频奖励获得情况(Deprecated):true-10-coin-0-null".
        AdHelper.logHelper.i("激励视频奖励获得情况(Deprecated):" +
                "$rewardVerify-" +
                "$rewardAmount-" +
                "$rewardName-" +
                "$errorCode-" +
                errorMsg)
        rewardAdInteractionListener.onRewardVerify(rewardVerify, rewardAmount, rewardName, errorCode, errorMsg)
    }

    override fun onRewardArrived(rewardVerify: Boolean, rewardType: Int, extraInfo: Bundle?) {
        // extraInfo is logged through its string form, and a null Bundle prints as "null".
        AdHelper.logHelper.i("激励视频奖励获得情况:" +
                "$rewardVerify-" +
                "$rewardType-" +
                extraInfo)
        rewardAdInteractionListener.onRewardArrived(rewardVerify, rewardType, extraInfo)
    }

    override fun onSkippedVideo() {
        AdHelper.logHelper.i("激励视频跳过")
        // A skip is only forwarded here, and no reward decision is made in this wrapper.
        rewardAdInteractionListener.onSkippedVideo()
    }

}
