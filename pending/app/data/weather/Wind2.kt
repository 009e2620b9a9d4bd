package app.data.weather

import app.serialization.json.annotations.ConfigKey

/**
 * Represents wind direction and speed
 */
data class Wind2(
    @ConfigKey("direction") val direction: Double,
    @ConfigKey("speed") val speed: Double
)
