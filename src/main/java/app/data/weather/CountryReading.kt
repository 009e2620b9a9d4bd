package app.data.weather

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Represents a reading given per country
 * Contains the "chn" and "usa" values
 */
data class CountryReading(
    @ConfigKey("chn") val chn: Double,
    @ConfigKey("usa") val usa: Double
)
