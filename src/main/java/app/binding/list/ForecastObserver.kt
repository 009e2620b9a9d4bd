/*
 * Turns a DailyEntry into one WeatherRecord per forecast day and sends up to seven of them to the
 * fragment's adapter. The daily data holds parallel arrays (sky condition, air quality,
 * temperature, wind, humidity, precipitation, ultraviolet index, visibility), and one position is
 * read from each array per day. A null entry or null daily data leaves the list unchanged. All
 * numeric fields are rounded or formatted as text before they are stored.
 */
package app.binding.list

import androidx.lifecycle.Observer
import app.data.weather.DailyEntry
import app.location.model.WeatherRecord
import app.location.observer.DateParser
import app.tts.text.TextTable
import app.weather.WindDirection
import java.math.BigDecimal
import java.util.Calendar
import kotlin.math.roundToInt

class ForecastObserver(private val fragment: ForecastFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val entry = value as DailyEntry?
        if (entry != null) {
            val data = entry.daily
            if (data != null) {
                val content: MutableList<Any> = ArrayList()
                val skyCon = data.skycon
                val airQuality = data.airQuality.aqi
                val temperatures = data.temperature
                val windSpeeds = data.wind
                val humidityPercentages = data.humidity
                val precipitationData = data.precipitation
                val lifeIndices = data.lifeIndex.ultraviolet
                val visibilityStats = data.visibility
                // The loop count comes from skycon alone, so every other array must be at least as
                // long, or the matching index throws IndexOutOfBoundsException.
                val length = skyCon.size
                for (i in 0 until length) {
                    val mSkyCon = skyCon[i]
                    val mAirQuality = airQuality[i]
                    val temperature = temperatures[i]
                    val windSpeed = windSpeeds[i]
                    val humidityPercentage = humidityPercentages[i]
                    val precipitationStat = precipitationData[i]
                    val lifeIndex = lifeIndices[i]
                    val visibilityStat = visibilityStats[i]
                    val date = DateParser.parseDate(mSkyCon.date)
                    val weatherRecord = WeatherRecord(
                        date,
                        mSkyCon.value,
                        temperature.min.roundToInt(),
                        temperature.max.roundToInt(),
                        WindDirection
                            .levelName(mAirQuality.avg.chn.roundToInt())
                    )
                    weatherRecord.day = mSkyCon.date
                    val time = Calendar.getInstance()
                    time.timeInMillis = weatherRecord.date.time
                    // Day and night fields both take the same sky condition value, because the
                    // data holds one condition per day.
                    weatherRecord.weatherName = TextTable.lookup(mSkyCon.value)
                    weatherRecord.weatherNameNight = TextTable.lookup(mSkyCon.value)
                    weatherRecord.weatherCode = mSkyCon.value
                    weatherRecord.weatherCodeNight = mSkyCon.value
                    // The rounded average air-quality value is stored here and also turned into
                    // the level name above.
                    weatherRecord.aqiValue = mAirQuality.avg.chn.roundToInt()
                    weatherRecord.airQuality =
                        WindDirection
                            .levelName(mAirQuality.avg.chn.roundToInt())
                    // The `!!` throws NullPointerException when a day has no average wind entry.
                    val windSpeedValue = windSpeed.average!!.speed.toFloat()
                    // These thresholds match the Beaufort scale boundaries in metres per second,
                    // giving a level from 0 to 12. For example, 6.2 fails `< 5.5` and passes `<
                    // 8.0`, so it gives level 4.
                    val ret: Int = when {
                        windSpeedValue < 0.3f -> 0
                        windSpeedValue < 1.6f -> 1
                        windSpeedValue < 3.4f -> 2
                        windSpeedValue < 5.5f -> 3
                        windSpeedValue < 8.0f -> 4
                        windSpeedValue < 10.8f -> 5
                        windSpeedValue < 13.9f -> 6
                        windSpeedValue < 17.2f -> 7
                        windSpeedValue < 20.8f -> 8
                        windSpeedValue < 24.5f -> 9
                        windSpeedValue < 28.5f -> 10
                        windSpeedValue < 32.7f -> 11
                        else -> 12
                    }
                    weatherRecord.windLv = ret
                    // Humidity arrives as a fraction. For example, 0.634 becomes 63.4, rounds to
                    // 63 and is stored as "63%".
                    weatherRecord.humidity = (humidityPercentage.average * 100).roundToInt().toString() + "%"
                    weatherRecord.water = precipitationStat.average.toString()
                    weatherRecord.uv = lifeIndex.desc ?: ""
                    weatherRecord.visibility = visibilityStat.average.toString()
                    weatherRecord.windDirect = WindDirection.directionName(windSpeed.average!!.direction.toFloat())
                    weatherRecord.tempAvg = temperature.avg.roundToInt()
                    weatherRecord.rainRatio = precipitationStat.probability.roundToInt()
                    /*
                    * 降水量（平均降水量的强度），精度一位*/
                    val precipitationStatAverageBigDecimal =
                        BigDecimal(precipitationStat.average)
                    // BigDecimal(double) keeps the exact binary value, which is then rounded
                    // half-up to one decimal place. For example, 0.25 becomes 0.3.
                    val rainValue = precipitationStatAverageBigDecimal
                        .setScale(1, BigDecimal.ROUND_HALF_UP)
                        .toDouble()
                    weatherRecord.rainValue = rainValue
                    content.add(weatherRecord)
                }
                // When there are more than seven records, only the first seven are submitted, as a
                // subList view backed by content.
                if (content.size > 7) {
                    fragment.adapter.setNewData(content.subList(0, 7))
                }
            }
        }
    }

}
