/* Stand-in for the Amap search SDK's LocalWeatherForecastResult (its cloud can't be had): the
 * stand-in has no forecasts, so no instance is ever made; the type only names the listener's
 * parameter. */
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
    private LocalWeatherForecastResult() {
    }
}
