/*
 * Wraps one realtime weather reading, which is null when absent from the JSON, together with an
 * integer "primary".
 */
package app.data.air

import com.google.gson.annotations.SerializedName as ConfigKey

data class RealtimeEnvelope(
    @ConfigKey("realtime")
    val realtime: RealtimeWeather?,
    @ConfigKey("primary")
    val primary: Int
)
