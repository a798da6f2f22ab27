/*
 * Gets a one-shot AMap fix with timed retries, keeps the latest successful fix in shared companion
 * state, and uses it for nearby POI search, input tips and address strings. tryLocation is the
 * only writer of currentAMapLocation, and the search, tips and formatters read it, so they fall
 * back to defaults until a fix has succeeded. searchLocation runs on the IO scope and blocks that
 * coroutine on a latch until its own fix attempt ends. All instances share one retry timer, and
 * results come back through OptionResult callbacks.
 */
package com.drabelix.camera.location

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.drabelix.camera.watermarks.WatermarkInfo
import com.drabelix.sdk.helper.OptionError
import com.drabelix.sdk.helper.OptionResult
import com.drabelix.sdk.helper.OptionSuccess
import com.drabelix.sdk.utils.AppUtils
import com.drabelix.sdk.utils.ThreadUtils
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.Timer
import java.util.concurrent.CountDownLatch

/**
 * 高德定位、周边搜索与输入提示。最近一次定位结果保存在 currentAMapLocation，供水印和报告格式化地址
 */
class LocationHelper {

    /**
     * 单次定位，失败时延时重试（RetryLocationTask），剩余次数减一，次数用完回调错误
     * @param isFirst 首次调用为 true，先检查是否允许定位；重试传 false
     */
    fun tryLocation(
        tryCount: Int = DEFAULT_TRY_COUNT,
        locationOption: AMapLocationClientOption = AMapLocationClientOption().setOnceLocation(true),
        isFirst: Boolean = true,
        callback: (optionResult: OptionResult<AMapLocation>) -> Unit,
    ) {
        if (isFirst && !allowLocation) {
            // Posted to the main thread, while the other outcomes below call back on whatever
            // thread delivers the location.
            ThreadUtils.postMainThread { callback(OptionError(message = "未允许定位")) }
            return
        }
        // A new client per attempt, destroyed in the listener as soon as its one result arrives.
        val client = AMapLocationClient(AppUtils.appContext)
        client.setLocationOption(locationOption)
        client.setLocationListener {
            client.onDestroy()
            if (it.errorCode == 0) {
                currentAMapLocation = it
                callback(OptionSuccess(it))
            } else if (tryCount > 1) {
                retryTimer.schedule(
                    RetryLocationTask(this, tryCount, locationOption, callback), RETRY_DELAY
                )
            } else {
                callback(OptionError(it.errorCode, it.errorInfo))
            }
        }
        client.startLocation()
    }

    /**
     * 搜索定位点周边的 POI，没有定位时先定位（在工作线程等待定位结束，定位错误直接回调）
     */
    fun searchLocation(
        keyWords: String,
        pageSize: Int,
        optionListener: (optionResult: OptionResult<PoiResultV2>) -> Unit,
    ) {
        ThreadUtils.ioScope.launch {
            if (currentAMapLocation == null) {
                val countDownLatch = CountDownLatch(1)
                // OptionResultCallback is handed the listener and the latch, so the await below
                // depends on it counting down when the fix attempt ends.
                tryLocation(callback = OptionResultCallback(optionListener, countDownLatch))
                countDownLatch.await()
            }
            // If the fix failed the field is still null, and the coroutine ends without starting a
            // search.
            val location = currentAMapLocation ?: return@launch
            val query = PoiSearchV2.Query(keyWords, "")
            query.setPageSize(pageSize)
            val poiSearch = PoiSearchV2(AppUtils.appContext, query)
            poiSearch.setBound(
                PoiSearchV2.SearchBound(
                    LatLonPoint(location.latitude, location.longitude), SEARCH_RADIUS
                )
            )
            poiSearch.setOnPoiSearchListener(PoiSearchResultListener(optionListener))
            poiSearch.searchPOIAsyn()
        }
    }

    /**
     * 输入提示，当前城市的结果优先
     */
    fun inputTips(keyword: String, optionCallback: (optionResult: OptionResult<List<Tip>>) -> Unit) {
        val inputtips = Inputtips(
            AppUtils.appContext,
            InputtipsQuery(keyword, currentAMapLocation?.city ?: "")
        )
        inputtips.setInputtipsListener { tips, code ->
            if (code == 1000) {
                optionCallback(OptionSuccess(tips))
            } else {
                optionCallback(OptionError(code, "搜索错误，错误码：$code"))
            }
        }
        inputtips.requestInputtipsAsyn()
    }

    companion object {
        private const val DEFAULT_TRY_COUNT = 3
        private const val RETRY_DELAY = 1000L
        private const val SEARCH_RADIUS = 5000

        /**
         * 位置格式：只显示城市
         */
        const val FORMAT_CITY = 7

        /**
         * A daemon timer, so pending retries never keep the process alive; every instance
         * schedules on its single thread.
         */
        private val retryTimer = Timer(true)

        /**
         * 是否允许定位，获得定位权限后置为 true
         */
        var allowLocation = false

        /**
         * 最近一次成功的定位
         */
        var currentAMapLocation: AMapLocation? = null
            private set

        /**
         * 纬度,经度；没有定位时为空
         */
        fun formatLatitudeLongitude(): String {
            val location = currentAMapLocation ?: return ""
            // Locale.US keeps the decimal point a dot whatever the device locale, e.g. 31.2304 and
            // 121.4737 become "31.230400,121.473700".
            return String.format(Locale.US, "%.6f,%.6f", location.latitude, location.longitude)
        }

        /**
         * 按位置格式输出当前定位的地址：7 只显示城市，其余为完整地址
         */
        fun getFormatAddressByAMapLocation(format: Int): String {
            val location = currentAMapLocation ?: return WatermarkInfo.DEFAULT_LOCATION
            // Any format other than FORMAT_CITY, including unknown values, gives the full address.
            return if (format == FORMAT_CITY) location.city else location.address
        }

        /**
         * 按位置格式输出所选 POI 的地址，没有选择时用当前定位
         */
        fun getFormatAddressByPoiItemV2(format: Int, poiItemV2: PoiItemV2?): String {
            if (poiItemV2 == null) return getFormatAddressByAMapLocation(format)
            return if (format == FORMAT_CITY) {
                poiItemV2.cityName
            } else {
                // distinct drops repeated names, e.g. a province and city with the same name
                // appear once, in province, city, district, snippet, title order.
                listOf(
                    poiItemV2.provinceName, poiItemV2.cityName, poiItemV2.adName,
                    poiItemV2.snippet, poiItemV2.title
                ).distinct().joinToString("")
            }
        }
    }

}
