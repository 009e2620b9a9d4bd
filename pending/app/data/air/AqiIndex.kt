package app.data.air

import app.config.keys.OpenOptions.ConfigKey

data class AqiIndex(
    @ConfigKey("chn")
    val chn: Float,

    @ConfigKey("usa")
    val usa: Float
)
