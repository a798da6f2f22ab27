/*
 * Renders a watermark overlay from ViewWatermarkFmcg1Binding, reading every value from
 * watermarkInfo, a companion var shared by all instances. After inflation, init calls refreshInfo.
 * refreshInfo toggles four containers, writes two custom values, the time, the date, the weekday
 * and the location, and then starts an asynchronous live weather search for watermarkInfo.city.
 * The weather text is filled in by that search's listener, possibly after refreshInfo has
 * finished.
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
import com.drabelix.camera.databinding.ViewWatermarkFmcg1Binding
import com.drabelix.sdk.utils.DateUtils

class Fmcg1(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WatermarkView(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the inflated layout becomes this view's content.
     */
    private val binding = ViewWatermarkFmcg1Binding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * This block runs after binding is set, since property initializers and init blocks run top to
     * bottom.
     */
    init {
        refreshInfo()
    }

    override fun refreshInfo() {

        // Unlike the Environment watermarks, indexes 0 and 1 here are the two custom fields and 2
        // and 3 are the date and location, matching the order of the parameters list below.
        isGone(watermarkInfo.parameters[0], binding.nameContainer)
        isGone(watermarkInfo.parameters[1], binding.deliverymanContainer)
        isGone(watermarkInfo.parameters[2], binding.dateContainer)
        isGone(watermarkInfo.parameters[3], binding.locationContainer)
        binding.name.text = watermarkInfo.parameters[0].value
        binding.deliveryman.text = watermarkInfo.parameters[1].value
        // For 15:40 the time shows 15:40, and week, using the day-of-week pattern E, shows the
        // short weekday name for the same timestamp.
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        binding.week.text = DateUtils.formatDate("E", watermarkInfo.timestamp)
        //创建WeatherSearchQuery
        val weathersearch = WeatherSearch(getContext())
        // Only live weather is requested for the stored city, so the forecast callback has nothing
        // to do.
        val mquery: WeatherSearchQuery = WeatherSearchQuery(watermarkInfo.city, WeatherSearchQuery.WEATHER_TYPE_LIVE)
        weathersearch.setQuery(mquery)
        weathersearch.searchWeatherAsyn() //异步搜索

        weathersearch.setOnWeatherSearchListener(
            object : WeatherSearch.OnWeatherSearchListener {
                override fun onWeatherLiveSearched(weatherLiveResult: LocalWeatherLiveResult?, rCode: Int) {
                    Log.i("WeatherSearch", "返回结果码: $rCode")
                    // Only a non-null result is read, whatever rCode says. A null result or a null
                    // weather field falls back to the fixed default text.
                    if (weatherLiveResult != null) {
                        binding.weather.text = weatherLiveResult.liveResult.weather ?: "晴"
                        return
                    }

                    binding.weather.text = "晴"
                }

                override fun onWeatherForecastSearched(weatherForecastResult: LocalWeatherForecastResult?, rCode: Int) {
                }
            })
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

    companion object {
        /**
         * Here this is the companion object, so the first argument is the companion's class name,
         * ending in Fmcg1$Companion. Unlike the date and location entries, the two custom entries
         * are marked visibleEditable.
         */
        var watermarkInfo: WatermarkInfo = WatermarkInfo(
            this::class.java.name,
            "食品留样",
            R.drawable.watermark_fmcg_1,
            parameters = listOf(
                WatermarkParameter("拍摄人", "请输入内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true),
                WatermarkParameter("检查内容", "请输入内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true),
                WatermarkParameter("时间", "yyyy.MM.dd", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false),
                WatermarkParameter("地点", "当前位置", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false)
            )
        )
    }
}
