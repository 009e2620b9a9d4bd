package app.data.weather

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Represents daily air quality forecast
 * Contains average, max and min values for a date
 */
data class DailyAirQuality(
    @ConfigKey("avg") val avg: RegionValue,      // Average air quality value
    @ConfigKey("date") val date: String,
    @ConfigKey("max") val max: CountryPair,      // Maximum air quality reading
    @ConfigKey("min") val min: CountryReading    // Minimum air quality reading
)
