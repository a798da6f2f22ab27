/*
 * Draws a camera watermark with time, date, location, live weather and two user-entered lines, all
 * read from the shared watermarkInfo in the companion object. Construction inflates the layout and
 * then calls refreshInfo. refreshInfo fills the views from watermarkInfo and starts an
 * asynchronous live weather lookup for its city. The weather text arrives later through the
 * listener, after the other fields are already set.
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
import com.drabelix.camera.databinding.ViewWatermarkEnvironment1Binding
import com.drabelix.sdk.utils.DateUtils

class Environment1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WatermarkView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Lives in the companion, so every instance shares it. refreshInfo reads parameters by
         * position: 0 date, 1 location, 2 and 3 the two custom lines. Reordering or shortening the
         * list changes which container each one drives, or throws an index error.
         */
        var watermarkInfo = WatermarkInfo(
            Environment1.Companion::class.java.name, "环境治理", R.drawable.watermark_environment_1,
            parameters = listOf(
                WatermarkParameter("时间", "yyyy.MM.dd", WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false),
                WatermarkParameter("地点", "当前位置", WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false),
                WatermarkParameter("整治内容", "请输入内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true),
                WatermarkParameter("单位名称", "请输入内容", WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true)
            )
        )
    }

    /**
     * Declared before init, so the binding already exists when init calls refreshInfo.
     */
    private val binding: ViewWatermarkEnvironment1Binding =
        ViewWatermarkEnvironment1Binding.inflate(LayoutInflater.from(context), this, true)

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
        // Shows hour and minute in 24-hour form, for example 14:05 for five past two in the
        // afternoon.
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        // Built anew on each refresh, so every call starts its own lookup.
        val mWeatherSearch = WeatherSearch(context)
        val query = WeatherSearchQuery(watermarkInfo.city, WeatherSearchQuery.WEATHER_TYPE_LIVE)//实时天气
        mWeatherSearch.setQuery(query)
        mWeatherSearch.searchWeatherAsyn() //异步搜索
        mWeatherSearch.setOnWeatherSearchListener(object : WeatherSearch.OnWeatherSearchListener {
            override fun onWeatherLiveSearched(weatherLiveResult: LocalWeatherLiveResult?, rCode: Int) {
                Log.i("WeatherSearch", "返回结果码: $rCode")
                if (weatherLiveResult != null) {
                    // A null weather field falls back to a fixed text; rCode is only logged, not
                    // checked.
                    binding.weather.text = weatherLiveResult.liveResult.weather ?: "晴"
                } else {
                    binding.weather.text = "晴"
                }
            }

            // Left empty because the query asks only for live weather.
            override fun onWeatherForecastSearched(weatherForecastResult: LocalWeatherForecastResult?, rCode: Int) {}
        })
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }
}
