package app.data.weather

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Represents air quality information
 * Contains AQI forecasts and PM2.5 data
 */
data class AirQuality(
    @ConfigKey("aqi") val aqi: List<DailyAirQuality>,  // Daily air quality index forecasts
    @ConfigKey("pm25") val pm25: List<Any>             // PM2.5 particulate matter data
)
