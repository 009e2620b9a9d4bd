package app.data.air

import app.serialization.json.annotations.ConfigKey

/**
 * 降水量
 */
data class Precipitation(
    //本地
    @ConfigKey("local")
    val local: AdManager
)
