/*
 * Adapts the ad SDK's start callback to a CountDownLatch: success and failure are each logged and
 * each counts the latch down once.
 */
package com.drabelix.advertise

import com.bytedance.sdk.openadsdk.TTAdSdk
import java.util.concurrent.CountDownLatch

/**
 * SDK启动回调
 *
 * Both outcomes count the latch down, so the thread waiting in AdHelper.start is released either
 * way.
 *
 * @param latch AdHelper.start 等待的计数器
 */
class StartCallback(private val latch: CountDownLatch) : TTAdSdk.Callback {

    override fun success() {
        AdHelper.logHelper.d("启动成功")
        latch.countDown()
    }

    override fun fail(code: Int, msg: String?) {
        AdHelper.logHelper.d("启动失败, errCode: $code, errMsg: $msg")
        latch.countDown()
    }
}
