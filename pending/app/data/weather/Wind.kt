package app.data.weather

import app.config.keys.OpenOptions.ConfigKey

data class Wind(
    @ConfigKey("direction")
    val direction: Double,

    @ConfigKey("speed")
    val speed: Double
)
