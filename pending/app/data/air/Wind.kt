package app.data.air

import app.serialization.json.annotations.ConfigKey

data class Wind(
    @ConfigKey("direction")
    val direction: Double,
    @ConfigKey("speed")
    val speed: Double
)
