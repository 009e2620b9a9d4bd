package app.weather.forecast.item

import app.json.mapping.annotation.ConfigKey

data class ValueItem(
    @ConfigKey("datetime") val datetime: String,
    @ConfigKey("value") val value: Double,
)
