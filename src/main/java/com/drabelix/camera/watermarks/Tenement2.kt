/*
 * Produces the 电梯维修 watermark from a WatermarkInfo stored in the companion object, so every
 * Tenement2 view reads the same shared parameters. Construction inflates the binding and calls
 * refreshInfo. That call fills one editable text, the time, date, weekday and location, then fires
 * an asynchronous AMap live weather search by watermarkInfo.city. Only the listener writes
 * binding.weather, and scale and text color are applied before that answer comes back.
 */
package com.drabelix.camera.watermarks

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import com.drabelix.camera.R
import com.drabelix.camera.databinding.ViewWatermarkTenement2Binding
import com.drabelix.sdk.utils.DateUtils

class Tenement2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0)
    : WatermarkView(context, attrs, defStyleAttr) {

    /**
     * This must come before init, which calls refreshInfo and uses binding right away.
     */
    private val binding = ViewWatermarkTenement2Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        refreshInfo()
    }

    override fun refreshInfo() {
        // There are only three parameters here. Indices 0 to 2 must follow the companion list, and
        // index 0 feeds the deliveryman view.
        val parameters = watermarkInfo.parameters
        parameters[0].isGone(binding.deliverymanContainer)
        parameters[1].isGone(binding.dateContainer)
        parameters[2].isGone(binding.locationContainer)

        binding.deliveryman.text = parameters[0].value
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        // The time and the weekday are both formatted from timestamp, with the patterns HH:mm and
        // EEEE.
        binding.week.text = DateUtils.formatDate("EEEE", watermarkInfo.timestamp)
        binding.location.text = watermarkInfo.location

        // Each refresh creates a fresh search and listener, and nothing here cancels an earlier
        // request that is still pending.
        val weatherSearch = WeatherSearch(context)
        val query = WeatherSearchQuery(watermarkInfo.city, WeatherSearchQuery.WEATHER_TYPE_LIVE)
        weatherSearch.setQuery(query)
        weatherSearch.searchWeatherAsyn()
        weatherSearch.setOnWeatherSearchListener(object : WeatherSearch.OnWeatherSearchListener {

            override fun onWeatherLiveSearched(weatherLiveResult: LocalWeatherLiveResult?, rCode: Int) {
                // The result code is logged only; a non-null result is displayed whatever rCode is.
                Log.i("WeatherSearch", "返回结果码: $rCode")
                // Without a live result the weather defaults to sunny
                if (weatherLiveResult != null) {
                    // The elvis operator falls back to the same default when the live result
                    // carries a null weather string.
                    binding.weather.text = weatherLiveResult.liveResult.weather ?: "晴"
                } else {
                    binding.weather.text = "晴"
                }
            }
            // Forecast callbacks are ignored, because the query asks for live weather only.
            override fun onWeatherForecastSearched(weatherForecastResult: LocalWeatherForecastResult?, rCode: Int) {}
        })

        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

    companion object {
        lateinit var watermarkInfo: WatermarkInfo
        init {
            watermarkInfo = WatermarkInfo(
                tag = this::class.java.name,
                title = "电梯维修",
                thumbnail = R.drawable.watermark_tenement_2,
                parameters = listOf(
                    WatermarkParameter(
                        title = "备注",
                        value = "请输入内容",
                        type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT,
                        valueEditable = true
                    ),
                    WatermarkParameter(
                        title = "时间",
                        value = "yyyy.MM.dd",
                        type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE
                    ),
                    WatermarkParameter(
                        title = "地点",
                        value = "当前位置",
                        type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION
                    )
                )
            )
        }
    }
}
