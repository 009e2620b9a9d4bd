package app.weather.forecast.item

import app.json.mapping.annotation.ConfigKey

data class WindItem(
    @ConfigKey("datetime") val datetime: String,
    @ConfigKey("direction") val direction: Double,
    @ConfigKey("speed") val speed: Double,
)
