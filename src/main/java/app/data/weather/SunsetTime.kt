package app.data.weather

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Represents sunset time information
 * Contains the time when the sun sets
 */
data class SunsetTime(
    @ConfigKey("time") val time: String
)
