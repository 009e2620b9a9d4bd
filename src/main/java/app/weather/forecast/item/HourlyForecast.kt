/*
 * Mirrors the keypoint and primary fields of WeatherForecast, but nests WeatherData from the
 * hourly key instead.
 */
package app.weather.forecast.item

import com.google.gson.annotations.SerializedName as ConfigKey

data class HourlyForecast(
    @ConfigKey("forecast_keypoint") val forecastKeypoint: String,
    @ConfigKey("hourly") val hourly: WeatherData,
    @ConfigKey("primary") val primary: Int,
)
