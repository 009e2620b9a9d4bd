/*
 * Gson maps a pollution alert's datasource, numeric intensity and status from JSON keys of the
 * same names.
 */
package app.data.air

import com.google.gson.annotations.SerializedName as ConfigKey

data class PollutionAlert(

    @ConfigKey("datasource") val datasource: String,

    @ConfigKey("intensity") val intensity: Float,

    @ConfigKey("status") val status: String
)
