/*
 * Gson fills one forecast payload here, each annotated JSON key feeding one property: air quality
 * is nested, and several series stay List<Any> without typed items.
 */
package app.weather.forecast.item

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Gson sets these non-null properties reflectively, so a key missing from the JSON leaves that
 * property null despite its type.
 */
data class WeatherData(

    @ConfigKey("air_quality")
    val airQuality: AirQuality,
    @ConfigKey("apparent_temperature")
    val apparentTemperature: List<Any>,
    @ConfigKey("cloudrate")
    val cloudrate: List<Any>,
    @ConfigKey("description")
    val description: String,
    @ConfigKey("dswrf")
    val dswrf: List<Any>,
    @ConfigKey("humidity")
    val humidity: List<Any>,
    @ConfigKey("precipitation")
    val precipitation: List<PrecipitationItem>,
    @ConfigKey("pressure")
    val pressure: List<Any>,
    @ConfigKey("skycon")
    val skycon: List<SkyconEntry>,
    @ConfigKey("status")
    val status: String,
    @ConfigKey("temperature")
    val temperature: List<ValueItem>,
    @ConfigKey("visibility")
    val visibility: List<Any>,
    @ConfigKey("wind")
    val wind: List<WindItem>
)
