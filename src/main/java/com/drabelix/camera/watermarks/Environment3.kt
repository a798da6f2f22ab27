/*
 * Shows a watermark overlay of time, date, location, live weather and two user-entered lines,
 * sourced from the watermarkInfo held in the companion object and shared by every instance. After
 * inflation, init calls refreshInfo. refreshInfo writes the stored values into the bound views and
 * launches an asynchronous live weather search for the configured city. The weather view is filled
 * later by the search listener, independently of the other fields.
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
import com.drabelix.camera.databinding.ViewWatermarkEnvironment3Binding
import com.drabelix.sdk.utils.DateUtils

class Environment3 @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WatermarkView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Companion-held, so one copy serves every instance. refreshInfo maps parameters by index:
         * 0 to the date container, 1 to location, 2 and 3 to the custom lines. A different order
         * or a shorter list misroutes them or throws an index error.
         */
        var watermarkInfo = WatermarkInfo(
            Environment3.Companion::class.java.name, "人居环境", R.drawable.watermark_environment_3,
            parameters = listOf(
                WatermarkParameter("时间", "yyyy.MM.dd", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false),
                WatermarkParameter("地点", "当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false),
                WatermarkParameter("整治内容", "请输入内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true),
                WatermarkParameter("单位名称", "请输入内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true)
            )
        )
    }

    /**
     * Placed before init so refreshInfo, called from init, finds the binding initialized.
     */
    private val binding: ViewWatermarkEnvironment3Binding =
        ViewWatermarkEnvironment3Binding.inflate(LayoutInflater.from(context), this, true)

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
        // Formats to 24-hour hour and minute; a timestamp at 8:30 am gives 08:30.
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        // Created on every refresh call, so each call triggers its own weather request.
        val mWeatherSearch = WeatherSearch(context)
        val query = WeatherSearchQuery(watermarkInfo.city, WeatherSearchQuery.WEATHER_TYPE_LIVE)//实时天气
        mWeatherSearch.setQuery(query)
        mWeatherSearch.searchWeatherAsyn() //异步搜索
        mWeatherSearch.setOnWeatherSearchListener(object : WeatherSearch.OnWeatherSearchListener {
            override fun onWeatherLiveSearched(weatherLiveResult: LocalWeatherLiveResult?, rCode: Int) {
                Log.i("WeatherSearch", "返回结果码: $rCode")
                if (weatherLiveResult != null) {
                    // Missing results or a null weather field fall back to a fixed text; rCode
                    // goes only to the log.
                    binding.weather.text = weatherLiveResult.liveResult.weather ?: "晴"
                } else {
                    binding.weather.text = "晴"
                }
            }

            // Nothing to do, as the query requests live weather only.
            override fun onWeatherForecastSearched(weatherForecastResult: LocalWeatherForecastResult?, rCode: Int) {}
        })
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }
}
