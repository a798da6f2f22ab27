/*
 * Shows a "客服服务" watermark with a remark, capture time, weekday, date, location and live weather,
 * all read from the companion's watermarkInfo. The constructor inflates the layout and calls
 * refreshInfo, which can be called again to redraw after watermarkInfo changes. The weather text
 * arrives later, through an asynchronous AMap WeatherSearch callback.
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
import com.drabelix.camera.databinding.ViewWatermarkTenement3Binding
import com.drabelix.sdk.utils.DateUtils

class Tenement3(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): WatermarkView(context, attrs, defStyle) {

    /**
     * watermarkInfo lives in the companion, so every Tenement3 shares one instance and one
     * parameter list.
     */
    companion object {
        var watermarkInfo: WatermarkInfo
        init {
            // Gives the companion's class name, e.g.
            // com.drabelix.camera.watermarks.Tenement3$Companion.
            val tag = Companion::class.java.name
            val thumbnail = R.drawable.watermark_tenement_3
            val parameters = listOf(
                WatermarkParameter(title = "备注", value = "请输入内容", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_CUSTOM_SHORT, visibleEditable = true),
                WatermarkParameter(title = "时间", value = "yyyy.MM.dd", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_DATE, visibleEditable = false),
                WatermarkParameter(title = "地点", value = "当前位置", type = WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION, visibleEditable = false),
            )
            watermarkInfo = WatermarkInfo(
                tag = tag,
                title = "客服服务",
                thumbnail = thumbnail,
                parameters = parameters
            )
        }
    }

    private var binding: ViewWatermarkTenement3Binding

    init {
        // This must run before refreshInfo, which reads binding; attachToRoot true adds the layout
        // as this view's child.
        binding = ViewWatermarkTenement3Binding.inflate(LayoutInflater.from(context), this, true)
        refreshInfo()
    }

    override fun refreshInfo() {
        // Indices 0 to 2 follow the list order in the companion: remark, time, location.
        val parameters = watermarkInfo.parameters
        isGone(parameters[0], binding.deliverymanContainer)
        isGone(parameters[1], binding.dateContainer)
        isGone(parameters[2], binding.locationContainer)
        binding.deliveryman.text = parameters[0].value
        binding.time.text = DateUtils.formatDate("HH:mm", watermarkInfo.timestamp)
        binding.date.text = watermarkInfo.dateTime
        binding.week.text = DateUtils.formatDate("EEEE", watermarkInfo.timestamp)
        binding.location.text = watermarkInfo.location
        // Each refreshInfo call starts a new live-weather query for watermarkInfo.city.
        val weatherSearch = WeatherSearch(context)
        val query = WeatherSearchQuery(watermarkInfo.city, WeatherSearchQuery.WEATHER_TYPE_LIVE)
        weatherSearch.query = query
        weatherSearch.searchWeatherAsyn()
        weatherSearch.setOnWeatherSearchListener(object : WeatherSearch.OnWeatherSearchListener{
            override fun onWeatherLiveSearched(result: LocalWeatherLiveResult?, code: Int) {
                Log.i("WeatherSearch", "返回结果码: $code")
                // A null result or a null weather string falls back to the fixed "晴" text; the
                // result code is only logged.
                if (result != null) {
                    binding.weather.text = result.liveResult.weather ?: "晴"
                } else {
                    binding.weather.text = "晴"
                }
            }

            override fun onWeatherForecastSearched(weatherForecastResult: LocalWeatherForecastResult?, rCode: Int) {
            }
        })
        setWatermarkScale(watermarkInfo.scale)
        refreshTextColor()
    }

}
