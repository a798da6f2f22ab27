/*
 * A watermark overlay view populated from one WatermarkInfo in the companion, which all Fmcg4
 * instances share. refreshInfo is called from init and can be called again later. It pairs the
 * first four parameters by index with four containers and two text fields, formats the timestamp
 * as a time and a weekday, and copies the date and location strings. It then launches an
 * asynchronous live-weather lookup for the info's city, and the callback sets the weather text
 * once it answers, possibly after refreshInfo has returned. Scale and text colour are applied
 * afterwards.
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
import com.drabelix.camera.databinding.ViewWatermarkFmcg4Binding
import com.drabelix.sdk.utils.DateUtils

class Fmcg4
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WatermarkView(context, attrs, defStyleAttr) {

    // Must precede init: Kotlin runs initializers top to bottom, and refreshInfo reads this
    // binding.
    private var binding: ViewWatermarkFmcg4Binding =
        ViewWatermarkFmcg4Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The view is filled as soon as it is constructed, using the shared info.
        refreshInfo()
    }

    override fun refreshInfo() {
        // The mapping is positional: 0 nameContainer, 1 deliverymanContainer, 2 dateContainer, 3
        // locationContainer. A parameters list with fewer than four entries throws
        // IndexOutOfBoundsException.
        watermarkInfo.parameters[0].isGone(binding.nameContainer)
        watermarkInfo.parameters[1].isGone(binding.deliverymanContainer)
        watermarkInfo.parameters[2].isGone(binding.dateContainer)
        watermarkInfo.parameters[3].isGone(binding.locationContainer)
        binding.name.text = watermarkInfo.parameters[0].value
        binding.deliveryman.text = watermarkInfo.parameters[1].value
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        // dateTime arrives already formatted, whereas time and weekday are formatted here from
        // timestamp.
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        binding.week.text = DateUtils.formatDate("E", watermarkInfo.timestamp)
        val query = WeatherSearchQuery(watermarkInfo.city, WeatherSearchQuery.WEATHER_TYPE_LIVE) //检索参数为城市和天气类型，实时天气为1、天气预报为2
        // Every refresh makes its own WeatherSearch and therefore its own request.
        val weatherSearch = WeatherSearch(context)
        weatherSearch.setQuery(query)
        weatherSearch.searchWeatherAsyn() //异步搜索
        weatherSearch.setOnWeatherSearchListener(object : WeatherSearch.OnWeatherSearchListener {
            override fun onWeatherLiveSearched(weatherLiveResult: LocalWeatherLiveResult?, rCode: Int) {
                Log.i("WeatherSearch", "返回结果码: $rCode")
                // rCode only goes to the log. The text depends only on nullness: a missing result
                // or missing weather string gives the fixed fallback.
                if (weatherLiveResult != null)
                    binding.weather.text = weatherLiveResult.liveResult.weather ?: "晴"
                else
                    binding.weather.text = "晴"
            }

            // Intentionally empty, as the query is for live weather only.
            override fun onWeatherForecastSearched(weatherForecastResult: LocalWeatherForecastResult?, rCode: Int) { }
        })
        // Runs after the synchronous text is set and takes its scale from the shared info.
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

    // Entry order matters to refreshInfo's indexes: two short custom fields, then date, then
    // location.
    companion object {
        /**
         * Shared by every Fmcg4 view, so changes to it reach all of them on their next refresh.
         * javaClass here is the companion, so the name is
         * "com.drabelix.camera.watermarks.Fmcg4$Companion".
         */
        var watermarkInfo: WatermarkInfo =
            WatermarkInfo(
                javaClass.name,
                "盘点",
                R.drawable.watermark_fmcg_4,
                parameters = listOf(
                    WatermarkParameter(
                        "拍摄人",
                        "请输入内容",
                        WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT,
                        visibleEditable = true
                    ),
                    WatermarkParameter(
                        "盘点内容",
                        "请输入内容",
                        WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT,
                        visibleEditable = true
                    ),
                    WatermarkParameter(
                        "时间", "yyyy.MM.dd", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE,
                        visibleEditable = false
                    ),
                    WatermarkParameter(
                        "地点", "当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION,
                        visibleEditable = false
                    )
                )
            )
    }
}
