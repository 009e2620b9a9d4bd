package app.weather.forecast

import app.json.mapping.annotation.ConfigKey

data class WeatherForecast(
    @ConfigKey("forecast_keypoint") val forecastKeypoint: String,
    @ConfigKey("minutely") val minutely: Minutely,
    @ConfigKey("primary") val primary: Int,
)
