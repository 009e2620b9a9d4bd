package app.data.air

import app.config.keys.OpenOptions.ConfigKey

data class PollutionAlert(

    @ConfigKey("datasource") val datasource: String,

    @ConfigKey("intensity") val intensity: Float,

    @ConfigKey("status") val status: String
)
