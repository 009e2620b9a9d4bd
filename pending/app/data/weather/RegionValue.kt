package app.data.weather

import app.config.keys.OpenOptions.ConfigKey

data class RegionValue(
    @ConfigKey("chn")
    val chn: Double,

    @ConfigKey("usa")
    val usa: Double
)
