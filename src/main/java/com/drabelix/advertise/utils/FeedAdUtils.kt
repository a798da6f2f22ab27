/*
 * Turns a self-rendered feed ad into a plain view that the caller adds to a container.
 */
package com.drabelix.advertise.utils

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd

object FeedAdUtils {

    /**
     * 信息流自渲染布局: the ad's title above its description. A click anywhere on it is reported
     * through [adInteractionListener], and so is the show.
     */
    fun getFeedAdFromFeedInfo(
        ttFeedAd: TTFeedAd,
        context: AppCompatActivity,
        adInteractionListener: TTNativeAd.AdInteractionListener
    ): View? {
        val feedView = LinearLayout(context)
        feedView.orientation = LinearLayout.VERTICAL
        feedView.addView(TextView(context).apply { text = ttFeedAd.title })
        feedView.addView(TextView(context).apply { text = ttFeedAd.description })
        // The whole layout is the only click view and the creative list is empty, so no view is
        // registered as a creative view.
        ttFeedAd.registerViewForInteraction(
            feedView,
            listOf<View>(feedView),
            emptyList(),
            adInteractionListener
        )
        // The result is never null, although the return type allows it.
        return feedView
    }
}
