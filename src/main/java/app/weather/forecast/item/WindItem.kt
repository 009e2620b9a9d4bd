/*
 * Timestamped wind reading with direction and speed as Doubles and the datetime left as unparsed
 * text.
 */
package app.weather.forecast.item

import com.google.gson.annotations.SerializedName as ConfigKey

data class WindItem(
    @ConfigKey("datetime") val datetime: String,
    @ConfigKey("direction") val direction: Double,
    @ConfigKey("speed") val speed: Double,
)
