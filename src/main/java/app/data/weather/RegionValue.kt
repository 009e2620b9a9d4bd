/*
 * Holds chn and usa figures as Doubles, read from matching JSON keys.
 */
package app.data.weather

import com.google.gson.annotations.SerializedName as ConfigKey

data class RegionValue(
    @ConfigKey("chn")
    val chn: Double,

    @ConfigKey("usa")
    val usa: Double
)
