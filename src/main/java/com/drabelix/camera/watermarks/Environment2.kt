/*
 * Renders a watermark overlay with time, date, location, live weather and two custom text lines,
 * taking every value from the companion's shared watermarkInfo. The init block runs refreshInfo
 * once the layout is inflated. That copies the stored fields into the bound views and fires an
 * asynchronous live weather search for watermarkInfo.city. Its callback writes the weather text
 * later than the other fields.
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
import com.drabelix.camera.databinding.ViewWatermarkEnvironment2Binding
import com.drabelix.sdk.utils.DateUtils

class Environment2 @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WatermarkView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Shared by all instances through the companion. refreshInfo indexes parameters by
         * position: 0 date, 1 location, 2 custom and 3 custom2. Changing the order or removing an
         * entry breaks that mapping or throws an index error.
         */
        var watermarkInfo = WatermarkInfo(
            Environment2.Companion::class.java.name, "污水治理", R.drawable.watermark_environment_2,
            parameters = listOf(
                WatermarkParameter("时间", "yyyy.MM.dd", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false),
                WatermarkParameter("地点", "当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false),
                WatermarkParameter("整治内容", "请输入内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true),
                WatermarkParameter("单位名称", "请输入内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true)
            )
        )
    }

    /**
     * Must stay above the init block, since property initializers and init run in declaration
     * order and refreshInfo uses the binding.
     */
    private val binding: ViewWatermarkEnvironment2Binding =
        ViewWatermarkEnvironment2Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        this.refreshInfo()
    }

    override fun refreshInfo() {
        val parameters = watermarkInfo.parameters
        isGone(parameters[0], binding.dateContainer)
        isGone(parameters[1], binding.locationContainer)
        isGone(parameters[2], binding.customContainer)
        isGone(parameters[3], binding.custom2Container)
        binding.custom.text = parameters[2].value
        binding.custom2.text = parameters[3].value
        // The pattern keeps only hour and minute on a 24-hour clock, so 9:07 pm appears as 21:07.
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        // A fresh search object per refresh, so repeated refreshes issue separate requests.
        val mWeatherSearch = WeatherSearch(context)
        val query = WeatherSearchQuery(watermarkInfo.city, WeatherSearchQuery.WEATHER_TYPE_LIVE)//实时天气
        mWeatherSearch.setQuery(query)
        mWeatherSearch.searchWeatherAsyn() //异步搜索
        mWeatherSearch.setOnWeatherSearchListener(object : WeatherSearch.OnWeatherSearchListener {
            override fun onWeatherLiveSearched(weatherLiveResult: LocalWeatherLiveResult?, rCode: Int) {
                Log.i("WeatherSearch", "返回结果码: $rCode")
                if (weatherLiveResult != null) {
                    // Uses a fixed fallback text when the result or its weather is null; the
                    // result code is just logged.
                    binding.weather.text = weatherLiveResult.liveResult.weather ?: "晴"
                } else {
                    binding.weather.text = "晴"
                }
            }

            // Empty because only live weather is queried.
            override fun onWeatherForecastSearched(weatherForecastResult: LocalWeatherForecastResult?, rCode: Int) {}
        })
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }
}
