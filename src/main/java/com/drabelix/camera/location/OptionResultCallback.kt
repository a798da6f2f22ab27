/*
 * Implements the function type for location results, so it can be passed wherever such a lambda is
 * expected. A thread waiting on the latch resumes after the location attempt finishes. Successful
 * results are not forwarded.
 */
package com.drabelix.camera.location

import com.amap.api.location.AMapLocation
import com.amap.api.services.poisearch.PoiResultV2
import com.drabelix.sdk.helper.OptionError
import com.drabelix.sdk.helper.OptionResult
import java.util.concurrent.CountDownLatch

/**
 * 定位结果回调：只把定位错误转发给搜索回调，无论结果如何都释放等待的 latch
 */
class OptionResultCallback(
    private val optionCallback: (optionResult: OptionResult<PoiResultV2>) -> Unit,
    private val countDownLatch: CountDownLatch,
) : (OptionResult<AMapLocation>) -> Unit {

    override fun invoke(optionResult: OptionResult<AMapLocation>) {
        // On success nothing is forwarded, so the caller must produce the search result later.
        if (optionResult is OptionError) {
            optionCallback(optionResult)
        }
        // The error callback has already returned before the count drops.
        countDownLatch.countDown()
    }

}
