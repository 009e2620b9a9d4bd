package app.data.air

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * 降水量
 */
data class Precipitation(
    //本地
    @ConfigKey("local")
    val local: AdManager
)
