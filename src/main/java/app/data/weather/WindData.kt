package app.data.weather

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Represents wind direction and speed data
 */
data class WindData(
    @ConfigKey("direction") val direction: Double,
    @ConfigKey("speed") val speed: Double
)
