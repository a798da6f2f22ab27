/* Stand-in for the Amap search SDK's LocalWeatherLive (its cloud can't be had): a city's live
 * weather from the stand-in's data. */
package com.amap.api.services.weather;

public class LocalWeatherLive {
    private final String weather;

    LocalWeatherLive(String weather) {
        this.weather = weather;
    }

    public String getWeather() {
        return weather;
    }
}
