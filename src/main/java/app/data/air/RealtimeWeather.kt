package app.data.air

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * 实时天气
 */
data class RealtimeWeather(
    @ConfigKey("air_quality") // 空气质量
    val airQuality: AirQuality,
    @ConfigKey("apparent_temperature") // 体感温度
    val apparentTemperature: Double,
    @ConfigKey("cloudrate") // 云量
    val cloudRate: Float,
    //辐射
    @ConfigKey("dswrf")
    val solarRadiation: Double,
    //湿度
    @ConfigKey("humidity")
    val humidity: Double,
    @ConfigKey("life_index") // 生活指数
    val lifeIndex: LifeIndex,
    @ConfigKey("precipitation")
    val precipitation: Precipitation, //降水
    //气压
    @ConfigKey("pressure")
    val pressure: Double,
    @ConfigKey("skycon") //状态
    val skycon: String,
    @ConfigKey("status") //状态标识
    val status: String,
    @ConfigKey("temperature") // 气温
    val temperature: Float,
    @ConfigKey("visibility") // 能见度
    val visibility: Double,
    @ConfigKey("wind") // 风
    val wind: Wind
)
