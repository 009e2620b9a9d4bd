/*
 * Holds one air-quality reading that Gson fills from the JSON key named in each annotation, with
 * both index figures nested in AqiIndex.
 */
package app.data.air

import com.google.gson.annotations.SerializedName as ConfigKey

data class AirQuality(
    @ConfigKey("aqi") val aqi: AqiIndex,

    @ConfigKey("co") val co: Float,

    @ConfigKey("description")
    val description: LocalizedText,

    @ConfigKey("no2")
    val no2: Float,

    @ConfigKey("o3")
    val o3: Float,

    @ConfigKey("pm10")
    val pm10: Float,

    @ConfigKey("pm25")
    val pm25: Float,

    @ConfigKey("so2")
    val so2: Float
)
