package app.weather.forecast.item

import app.json.mapping.annotation.ConfigKey

data class PrecipitationItem(
    @ConfigKey("datetime") val datetime: String,
    @ConfigKey("probability") val probability: Int,
    @ConfigKey("value") val value: Double,
)
