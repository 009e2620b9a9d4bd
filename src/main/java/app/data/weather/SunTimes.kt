package app.data.weather

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Represents combined sunrise and sunset information for a specific date
 * Contains both sunrise and sunset data points
 */
data class SunTimes(
    @ConfigKey("date")    val date: String,
    @ConfigKey("sunrise") val sunrise: SunriseTime,
    @ConfigKey("sunset")  val sunset: SunsetTime
)
