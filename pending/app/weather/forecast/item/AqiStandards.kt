package app.weather.forecast.item

import app.json.mapping.annotation.ConfigKey

data class AqiStandards(
    @ConfigKey("chn") val chn: Double,
    @ConfigKey("usa") val usa: Double,
)
