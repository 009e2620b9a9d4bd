/*
 * Pairs two index figures, read from the JSON keys chn and usa.
 */
package app.data.air

import com.google.gson.annotations.SerializedName as ConfigKey

data class AqiIndex(
    @ConfigKey("chn")
    val chn: Float,

    @ConfigKey("usa")
    val usa: Float
)
