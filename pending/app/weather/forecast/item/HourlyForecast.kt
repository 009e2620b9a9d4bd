package app.weather.forecast.item

import app.json.mapping.annotation.ConfigKey

data class HourlyForecast(
    @ConfigKey("forecast_keypoint") val forecastKeypoint: String,
    @ConfigKey("hourly") val hourly: WeatherData,
    @ConfigKey("primary") val primary: Int,
)
