/*
 * Maps one skycon JSON element to a datetime string and a plain string value.
 */
package app.weather.forecast.item

import com.google.gson.annotations.SerializedName as ConfigKey

data class SkyconEntry(

        @ConfigKey("datetime")
        val datetime: String,
        @ConfigKey("value")
        val value: String
)
