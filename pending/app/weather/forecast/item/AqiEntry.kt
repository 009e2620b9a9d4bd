package app.weather.forecast.item

import app.data.json.annotation.ConfigKey

data class AqiEntry(

        @ConfigKey("datetime")
        val datetime: String,
        @ConfigKey("value")
        val value: AqiStandards
)
