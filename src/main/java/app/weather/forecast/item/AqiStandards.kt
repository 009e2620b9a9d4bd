/*
 * Pairs two Double values, read by Gson from the JSON keys chn and usa.
 */
package app.weather.forecast.item

import com.google.gson.annotations.SerializedName as ConfigKey

data class AqiStandards(
    @ConfigKey("chn") val chn: Double,
    @ConfigKey("usa") val usa: Double,
)
