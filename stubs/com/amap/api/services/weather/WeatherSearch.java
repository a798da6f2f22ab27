/* Stand-in for the Amap search SDK's WeatherSearch (its cloud can't be had): live weather of the
 * query's city from the stand-in's data (StandInPlaces), on the main thread: code 1000 with the
 * result, or 1900 and null for a city without data; forecasts are not held, so a forecast query
 * answers 1900 and null. The listener may be set after the search is started. */
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.StandInPlaces;

public class WeatherSearch {

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int code);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int code);
    }

    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) {
    }

    public WeatherSearchQuery getQuery() {
        return query;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void searchWeatherAsyn() {
        WeatherSearchQuery asked = query;
        String weather = asked.type == WeatherSearchQuery.WEATHER_TYPE_LIVE ? StandInPlaces.weather(asked.city) : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (asked.type != WeatherSearchQuery.WEATHER_TYPE_LIVE) listener.onWeatherForecastSearched(null, 1900);
            else if (weather == null) listener.onWeatherLiveSearched(null, 1900);
            else listener.onWeatherLiveSearched(new LocalWeatherLiveResult(new LocalWeatherLive(weather)), 1000);
        });
    }
}
