/*
 * Timestamped precipitation entry: datetime kept as raw text, probability as Int, value as Double.
 */
package app.weather.forecast.item

import com.google.gson.annotations.SerializedName as ConfigKey

data class PrecipitationItem(
    @ConfigKey("datetime") val datetime: String,
    @ConfigKey("probability") val probability: Int,
    @ConfigKey("value") val value: Double,
)
