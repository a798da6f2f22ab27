/*
 * Wraps a dislike callback: each of onSelected, onCancel and onShow writes a debug log, then
 * forwards its arguments unchanged to the wrapped callback when one was given.
 */
package com.drabelix.advertise

import com.bytedance.sdk.openadsdk.TTAdDislike

/**
 * 点击穿山甲返回按钮或者其他操作时的广告事件监听的包装类
 *
 * @param disLikeCallback 点击穿山甲返回按钮或者其他操作时的广告事件监听对象
 */
class DislikeCallbackWrapper(
    private val disLikeCallback: TTAdDislike.DislikeInteractionCallback?
) : TTAdDislike.DislikeInteractionCallback {

    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
        AdHelper.logHelper.d("不喜欢选择：position=$position,value=$value,enforce=$enforce")
        // A null disLikeCallback is allowed, so every event is still logged but forwarded nowhere.
        disLikeCallback?.onSelected(position, value, enforce)
    }

    override fun onCancel() {
        AdHelper.logHelper.d("选择展示")
        disLikeCallback?.onCancel()
    }

    override fun onShow() {
        AdHelper.logHelper.d("不喜欢展示")
        disLikeCallback?.onShow()
    }
}
