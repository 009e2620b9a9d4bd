/*
 * Holds wind direction and speed as Doubles mapped from JSON keys.
 */
package app.data.weather

import com.google.gson.annotations.SerializedName as ConfigKey

data class Wind(
    @ConfigKey("direction")
    val direction: Double,

    @ConfigKey("speed")
    val speed: Double
)
