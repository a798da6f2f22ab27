/*
 * Wraps a render listener for a feed ad. On a successful render it places the ad's view into the
 * given container, then forwards the event. Failure, click and show events are only logged and
 * forwarded.
 */
package com.drabelix.advertise

import android.view.View
import android.view.ViewGroup
import com.drabelix.advertise.utils.UIUtils
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener

/**
 * 信息流广告渲染回调的包装类
 *
 * @param expressAdInteractionListener 广告事件监听对象
 * @param mTTFeedAd 信息流广告
 * @param mFeedContainer 信息流广告容器
 *
 */
class ExpressAdInteractionWrapper(
    private val mTTFeedAd: TTFeedAd,
    private val mFeedContainer: ViewGroup,
    private val expressAdInteractionListener: MediationExpressRenderListener?
) : MediationExpressRenderListener {

    override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
        AdHelper.logHelper.d("信息流渲染成功")
        // The view attached is the ad's own adView, not the view parameter of this callback.
        val mAdView = mTTFeedAd.adView
        // An Android View can have only one parent, and addView throws if the child is still
        // attached elsewhere. The view is therefore detached first, and the container is cleared
        // so it holds only this ad.
        UIUtils.removeFromParent(mAdView)
        mFeedContainer.removeAllViews()
        mFeedContainer.addView(mAdView)
        // The wrapped listener runs only after the ad view is in the container, so it can rely on
        // the layout already holding it.
        expressAdInteractionListener?.onRenderSuccess(view, width, height, isExpress)
    }

    override fun onRenderFail(view: View?, errMsg: String?, errCode: Int) {
        AdHelper.logHelper.d("信息流渲染失败, errCode: $errCode, errMsg: $errMsg")
        expressAdInteractionListener?.onRenderFail(view, errMsg, errCode)
    }

    override fun onAdClick() {
        AdHelper.logHelper.d("信息流广告被点击")
        expressAdInteractionListener?.onAdClick()
    }

    override fun onAdShow() {
        AdHelper.logHelper.d("信息流广告展示")
        expressAdInteractionListener?.onAdShow()
    }
}
