package app.weather.forecast.item

import app.data.json.annotation.ConfigKey

data class AirQuality(

        @ConfigKey("aqi")
        val aqi: List<AqiEntry>,
        @ConfigKey("pm25")
        val pm25: List<Any>
)
