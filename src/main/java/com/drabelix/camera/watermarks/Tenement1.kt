/*
 * Shows the 消防巡检 watermark: two editable parameter texts, time, date, weekday, location and a live
 * weather line, all taken from a WatermarkInfo held in the companion object and shared by every
 * Tenement1 view. refreshInfo runs from the constructor. Each run rewrites the other texts
 * synchronously, then starts an AMap live weather query for watermarkInfo.city. The weather view
 * is written only from the search listener, after the rest of the refresh has finished.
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
import com.drabelix.camera.databinding.ViewWatermarkTenement1Binding
import com.drabelix.sdk.utils.DateUtils

class Tenement1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0)
    : WatermarkView(context, attrs, defStyleAttr) {

    /**
     * Inflated before init runs, since refreshInfo reaches into binding straight from the
     * constructor.
     */
    private val binding = ViewWatermarkTenement1Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        refreshInfo()
    }

    override fun refreshInfo() {
        // There are four fixed positions: nameText, deliveryman, the date row and the location
        // row, matching the order of the companion list.
        val parameters = watermarkInfo.parameters
        parameters[0].isGone(binding.nameContainer)
        parameters[1].isGone(binding.deliverymanContainer)
        parameters[2].isGone(binding.dateContainer)
        parameters[3].isGone(binding.locationContainer)

        binding.nameText.text = parameters[0].value
        binding.deliveryman.text = parameters[1].value
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        // The weekday comes from the same timestamp as the time, using the EEEE pattern, and not
        // from the date parameter's value.
        binding.week.text = DateUtils.formatDate("EEEE", watermarkInfo.timestamp)
        binding.location.text = watermarkInfo.location

        // A new WeatherSearch and a new listener are created on every call, so repeated refreshes
        // each issue their own request.
        val weatherSearch = WeatherSearch(context)
        val query = WeatherSearchQuery(watermarkInfo.city, WeatherSearchQuery.WEATHER_TYPE_LIVE)
        weatherSearch.setQuery(query)
        weatherSearch.searchWeatherAsyn()
        // This listener is the only place where binding.weather is assigned.
        weatherSearch.setOnWeatherSearchListener(object : WeatherSearch.OnWeatherSearchListener {

            // rCode is only logged; the result code does not change what is shown.
            override fun onWeatherLiveSearched(weatherLiveResult: LocalWeatherLiveResult?, rCode: Int) {
                Log.i("WeatherSearch", "返回结果码: $rCode")
                // Without a live result the weather defaults to sunny
                if (weatherLiveResult != null) {
                    // A result whose weather string is null takes the same default through the
                    // elvis operator.
                    binding.weather.text = weatherLiveResult.liveResult.weather ?: "晴"
                } else {
                    binding.weather.text = "晴"
                }
            }
            // The query requests WEATHER_TYPE_LIVE, so forecast results are ignored.
            override fun onWeatherForecastSearched(weatherForecastResult: LocalWeatherForecastResult?, rCode: Int) {}
        })

        // Scale and text color are applied once the texts are set, without waiting for the weather
        // callback.
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

    companion object {
        lateinit var watermarkInfo: WatermarkInfo
        init {
            watermarkInfo = WatermarkInfo(
                tag = this::class.java.name,
                title = "消防巡检",
                thumbnail = R.drawable.watermark_tenement_1,
                parameters = listOf(
                    WatermarkParameter(
                        title = "巡检人",
                        value = "请输入内容",
                        type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT,
                        valueEditable = true
                    ),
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
