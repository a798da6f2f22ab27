/*
 * Joins loading and showing for a reward video. Load callbacks reach the optional listener first.
 * The cache callback then shows the ad held in adHelper, handing showStarted and usedCallback to
 * the show.
 */
package com.drabelix.advertise

import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import kotlin.jvm.internal.Ref

/**
 * 加载完成后展示激励视频的监听
 *
 * Shows the ad once it is cached; a load error reports false to [usedCallback], so the caller
 * still gets a result.
 */
class LoadAndShowRewardVideoAdListener(
    private val usedCallback: ((Boolean) -> Unit)?,
    private val rewardVideoListener: TTAdNative.RewardVideoAdListener?,
    private val adHelper: AdHelper,
    private val showStarted: Ref.BooleanRef,
    private val context: AppCompatActivity,
    private val rewardAdInteractionListener: TTRewardVideoAd.RewardAdInteractionListener?
) : TTAdNative.RewardVideoAdListener {

    override fun onError(code: Int, message: String?) {
        // The false result goes out before the listener hears of the error.
        usedCallback?.invoke(false)
        rewardVideoListener?.onError(code, message)
    }

    override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
        rewardVideoListener?.onRewardVideoAdLoad(ttRewardVideoAd)
    }

    override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
        rewardVideoListener?.onRewardVideoCached(ttRewardVideoAd)
        // Being a Ref, showStarted is one shared value that the show and the caller holding the
        // same Ref both see.
        AdHelper.toShowRewardVideoAd(
            showStarted,
            adHelper,
            context,
            rewardAdInteractionListener,
            usedCallback
        )
    }
}
