/*
 * Holds the JSON "aqi" list as typed entries and "pm25" left untyped.
 */
package app.weather.forecast.item

import com.google.gson.annotations.SerializedName as ConfigKey

data class AirQuality(

        @ConfigKey("aqi")
        val aqi: List<AqiEntry>,
        @ConfigKey("pm25")
        val pm25: List<Any>
)
