/*
 * Joins loading and showing for a feed ad. Errors reach the optional listener only. A load is
 * first passed on, then shown in feedContainer with the given dislike, render and interaction
 * listeners.
 */
package com.drabelix.advertise

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener

/**
 * 加载完成后展示信息流的监听
 *
 * Shows the ad in [feedContainer] once it is loaded; a load error is only forwarded.
 */
class LoadAndShowFeedAdListener(
    private val feedAdListener: TTAdNative.FeedAdListener?,
    private val adHelper: AdHelper,
    private val context: AppCompatActivity,
    private val feedContainer: ViewGroup,
    private val disLikeCallback: TTAdDislike.DislikeInteractionCallback?,
    private val expressAdInteractionListener: MediationExpressRenderListener?,
    private val adInteractionListener: TTNativeAd.AdInteractionListener?
) : TTAdNative.FeedAdListener {

    override fun onError(code: Int, message: String?) {
        feedAdListener?.onError(code, message)
    }

    override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
        feedAdListener?.onFeedAdLoad(ads)
        // ads is not handed over: toShowInformationFlowAd gets only adHelper, which FeedAdListener
        // fills before forwarding. It is called even when ads is null or empty.
        AdHelper.toShowInformationFlowAd(
            adHelper,
            context,
            feedContainer,
            disLikeCallback,
            expressAdInteractionListener,
            adInteractionListener
        )
    }
}
