package app.data.weather

import app.serialization.json.annotations.ConfigKey

/**
 * Represents sunset time information
 * Contains the time when the sun sets
 */
data class SunsetTime(
    @ConfigKey("time") val time: String
)
