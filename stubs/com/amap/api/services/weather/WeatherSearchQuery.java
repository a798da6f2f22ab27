/* Stand-in for the Amap search SDK's WeatherSearchQuery (its cloud can't be had): a city name and
 * the kind of weather asked for. */
package com.amap.api.services.weather;

public class WeatherSearchQuery {
    public static final int WEATHER_TYPE_LIVE = 1;
    final String city;
    final int type;

    public WeatherSearchQuery(String city, int type) {
        this.city = city;
        this.type = type;
    }
}
