package app.data.air

import app.serialization.json.annotations.ConfigKey

data class RealtimeEnvelope(
    @ConfigKey("realtime")
    val realtime: RealtimeWeather?,
    @ConfigKey("primary")
    val primary: Int
)
