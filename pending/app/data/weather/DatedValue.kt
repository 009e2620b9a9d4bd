package app.data.weather

import app.config.keys.OpenOptions.ConfigKey

data class DatedValue(
    @ConfigKey("date")
    val date: String,

    @ConfigKey("value")
    val value: String
)
