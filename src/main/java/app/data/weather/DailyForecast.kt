/*
 * Holds one daily forecast as Gson maps it from JSON: each constructor property is filled from the
 * key named in its annotation, so Kotlin names can differ from the keys, as "dswrf" becomes
 * radiation.
 */
package app.data.weather

import com.google.gson.annotations.SerializedName as ConfigKey

data class DailyForecast(
    @field:ConfigKey("air_quality") val airQuality: AirQuality,
    @field:ConfigKey("astro") val astro: List<SunTimes>,
    @field:ConfigKey("cloudrate") val cloudRate: List<Any>,
    @field:ConfigKey("dswrf") val radiation: List<Any>,
    @field:ConfigKey("humidity") val humidity: List<AverageRange>,
    @field:ConfigKey("life_index") val lifeIndex: LifeIndices,
    @field:ConfigKey("precipitation") val precipitation: List<RangeStatistics>,
    @field:ConfigKey("precipitation_08h_20h") val precipitationMorning: List<Any>,
    @field:ConfigKey("precipitation_20h_32h") val precipitationNight: List<Any>,
    @field:ConfigKey("pressure") val pressure: List<Any>,
    @field:ConfigKey("skycon") val skycon: List<DatedValue>,
    @field:ConfigKey("skycon_08h_20h") val skyconMorning: List<Any>,
    @field:ConfigKey("skycon_20h_32h") val skyconNight: List<Any>,
    @field:ConfigKey("status") val status: String,
    @field:ConfigKey("temperature") val temperature: List<DailyTemperature>,
    @field:ConfigKey("temperature_08h_20h") val temperatureMorning: List<Any>,
    @field:ConfigKey("temperature_20h_32h") val temperatureNight: List<Any>,
    @field:ConfigKey("visibility") val visibility: List<MinMaxSummary>,
    @field:ConfigKey("wind") val wind: List<TypedRangeRecord>,
    @field:ConfigKey("wind_08h_20h") val windMorning: List<Any>,
    @field:ConfigKey("wind_20h_32h") val windNight: List<Any>
)
