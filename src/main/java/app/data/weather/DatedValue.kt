/*
 * Pairs a date with a value, both kept as unparsed strings.
 */
package app.data.weather

import com.google.gson.annotations.SerializedName as ConfigKey

data class DatedValue(
    @ConfigKey("date")
    val date: String,

    @ConfigKey("value")
    val value: String
)
