/*
 * Gson-parsed forecast pairing a keypoint string and a primary number with its nested Minutely
 * block.
 */
package app.weather.forecast

import com.google.gson.annotations.SerializedName as ConfigKey

data class WeatherForecast(
    @ConfigKey("forecast_keypoint") val forecastKeypoint: String,
    @ConfigKey("minutely") val minutely: Minutely,
    @ConfigKey("primary") val primary: Int,
)
