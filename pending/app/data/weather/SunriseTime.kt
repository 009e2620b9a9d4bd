package app.data.weather

import app.serialization.json.annotations.ConfigKey

/**
 * Represents sunrise time information
 * Contains the time when the sun rises
 */
data class SunriseTime(
    @ConfigKey("time") val time: String
)
