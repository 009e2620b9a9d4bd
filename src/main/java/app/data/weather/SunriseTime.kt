package app.data.weather

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Represents sunrise time information
 * Contains the time when the sun rises
 */
data class SunriseTime(
    @ConfigKey("time") val time: String
)
