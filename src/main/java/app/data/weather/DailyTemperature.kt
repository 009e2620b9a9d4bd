package app.data.weather

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Represents temperature information for a specific day
 * Holds the average, maximum and minimum temperature of that date
 */
data class DailyTemperature(
    @ConfigKey("avg")  val avg: Double,
    @ConfigKey("date") val date: String,
    @ConfigKey("max")  val max: Double,
    @ConfigKey("min")  val min: Double
)
