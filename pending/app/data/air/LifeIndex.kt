package app.data.air

import app.serialization.json.annotations.ConfigKey

/**
 * 生活指数
 */
data class LifeIndex(
    @ConfigKey("comfort")
    val comfort: ComfortIndex,
    @ConfigKey("ultraviolet")
    val ultraviolet: IndexItem
)
