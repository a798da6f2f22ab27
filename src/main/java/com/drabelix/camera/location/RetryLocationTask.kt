/*
 * Runs on a Timer thread and starts a new location attempt with one fewer try. For example, a
 * count of 3 calls tryLocation with 2, passing the same option and callback.
 */
package com.drabelix.camera.location

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClientOption
import com.drabelix.sdk.helper.OptionResult
import java.util.TimerTask

/**
 * 延时重试定位，剩余次数减一
 */
class RetryLocationTask(
    private val helper: LocationHelper,
    private val tryCount: Int,
    private val locationOption: AMapLocationClientOption,
    private val optionCallback: (optionResult: OptionResult<AMapLocation>) -> Unit
) : TimerTask() {

    override fun run() {
        helper.tryLocation(tryCount - 1, locationOption, false, optionCallback)
    }

}
