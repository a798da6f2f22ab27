/*
 * Logs the click, creative-click and show events of a native ad and passes them with the same view
 * and ad to an optional wrapped listener.
 */
package com.drabelix.advertise

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeAd

/**
 * 信息流广告
 *
 * @param adInteractionListener 事件交互监听
 *
 */
class ForwardingAdInteractionListener(
    private val adInteractionListener: TTNativeAd.AdInteractionListener?
) : TTNativeAd.AdInteractionListener {

    override fun onAdClicked(view: View?, ttNativeAd: TTNativeAd?) {
        AdHelper.logHelper.d("信息流广告被点击")
        // Without a wrapped listener, only the log line remains.
        adInteractionListener?.onAdClicked(view, ttNativeAd)
    }

    override fun onAdCreativeClick(view: View?, ttNativeAd: TTNativeAd?) {
        AdHelper.logHelper.d("创意信息流广告被点击")
        adInteractionListener?.onAdCreativeClick(view, ttNativeAd)
    }

    override fun onAdShow(ttNativeAd: TTNativeAd?) {
        AdHelper.logHelper.d("信息流广告展示")
        adInteractionListener?.onAdShow(ttNativeAd)
    }
}
