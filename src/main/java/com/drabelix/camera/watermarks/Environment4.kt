/*
 * Renders a watermark overlay from ViewWatermarkEnvironment4Binding and fills it from the
 * watermarkInfo held in the companion object. Construction inflates the layout and then calls
 * refreshInfo. refreshInfo shows or hides four containers by parameter, copies the two custom
 * values, the time, the date and the location into text views, and starts an asynchronous live
 * weather lookup for watermarkInfo.city. The weather text is written later by the search callback,
 * so it can arrive after refreshInfo has returned. Because watermarkInfo is a companion var, every
 * instance reads the same settings.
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
import com.drabelix.camera.databinding.ViewWatermarkEnvironment4Binding
import com.drabelix.sdk.utils.DateUtils

class Environment4(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WatermarkView(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true makes the layout's views children of this view.
     */
    private val binding = ViewWatermarkEnvironment4Binding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Kotlin runs property initializers and init blocks top to bottom, so this block has to stay
     * below binding; if it sat above, refreshInfo would read binding before it was assigned.
     */
    init {
        refreshInfo()
    }

    override fun refreshInfo() {

        // Indexes 0 to 3 follow the order of the parameters list in the companion: date, location,
        // then the two custom fields. Reordering that list changes which container each entry
        // controls.
        isGone(watermarkInfo.parameters[0], binding.dateContainer)
        isGone(watermarkInfo.parameters[1], binding.locationContainer)
        isGone(watermarkInfo.parameters[2], binding.customContainer)
        isGone(watermarkInfo.parameters[3], binding.custom2Container)
        binding.custom.text = watermarkInfo.parameters[2].value
        binding.custom2.text = watermarkInfo.parameters[3].value
        // HH is the 24-hour field, so a timestamp at 9:05 in the evening shows 21:05. The date
        // line instead uses the preformatted dateTime.
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        binding.location.text = watermarkInfo.location
        //创建WeatherSearchQuery
        val weathersearch = WeatherSearch(getContext())
        // Only live weather is requested, which is why the forecast callback is left empty.
        val mquery: WeatherSearchQuery = WeatherSearchQuery(watermarkInfo.city, WeatherSearchQuery.WEATHER_TYPE_LIVE)
        weathersearch.setQuery(mquery)
        weathersearch.searchWeatherAsyn() //异步搜索

        weathersearch.setOnWeatherSearchListener(
            object : WeatherSearch.OnWeatherSearchListener {
                override fun onWeatherLiveSearched(weatherLiveResult: LocalWeatherLiveResult?, rCode: Int) {
                    Log.i("WeatherSearch", "返回结果码: $rCode")
                    if (weatherLiveResult != null) {
                        // rCode is only logged. Any non-null result is used, and a missing result
                        // or missing weather value falls back to the fixed default text.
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
         * Inside a companion object, this refers to the companion itself, so the first argument is
         * the companion's class name, ending in Environment4$Companion.
         */
        var watermarkInfo: WatermarkInfo = WatermarkInfo(
            this::class.java.name,
            "打好净土保卫战",
            R.drawable.watermark_environment_4,
            parameters = listOf(
                WatermarkParameter("时间", "yyyy.MM.dd", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false),
                WatermarkParameter("地点", "当前位置", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false),
                WatermarkParameter("整治内容", "请输入内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true),
                WatermarkParameter("单位名称", "请输入内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true)
            )
        )
    }
}
