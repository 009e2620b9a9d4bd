/*
 * Holds a minute-by-minute precipitation block, with Gson filling each property from the JSON key
 * named in its ConfigKey annotation.
 */
package app.weather.forecast

import com.google.gson.annotations.SerializedName as ConfigKey

data class Minutely(
    @ConfigKey("datasource") val datasource: String,
    @ConfigKey("description") val description: String,
    @ConfigKey("precipitation") val precipitation: List<Float>,
    @ConfigKey("precipitation_2h") val precipitation2h: List<Float>,
    @ConfigKey("probability") val probability: List<Float>,
    @ConfigKey("status") val status: String,
)
