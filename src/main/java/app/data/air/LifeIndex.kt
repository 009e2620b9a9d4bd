package app.data.air

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * 生活指数
 */
data class LifeIndex(
    @ConfigKey("comfort")
    val comfort: ComfortIndex,
    @ConfigKey("ultraviolet")
    val ultraviolet: IndexItem
)
