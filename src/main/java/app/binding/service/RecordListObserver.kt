/*
 * Turns each HourlyForecast that is emitted into a list of TimestampedValue records and hands the
 * first 12 to the fragment's adapter. Each record takes a parsed timestamp and a sky value from
 * the skycon list, plus a rounded temperature from the same hour. The selected item and the scroll
 * position both come from findTodayIndex. A null value, a null hourly block, or 12 or fewer
 * records leaves the list untouched.
 */
package app.binding.service

import androidx.lifecycle.Observer
import app.databinding.layout2.RecyclerScreenBaseBinding
import app.location.observer.DateParser
import app.location.model.TimestampedValue
import app.weather.forecast.item.HourlyForecast
import app.weather.forecast.item.PrecipitationItem
import app.weather.forecast.item.SkyconEntry as SkyconValue
import app.weather.forecast.item.ValueItem as Value
import app.weather.forecast.item.WindItem
import java.math.BigDecimal
import kotlin.math.roundToInt

class RecordListObserver(private val recordListFragment: RecordListFragment) :
    Observer<Any?> {
    override fun onChanged(it: Any?) {
        val targetIndex = RecordListFragment.DEFAULT_POSITION  // 默认索引为 0

        (it as HourlyForecast?)?.hourly?.run {
            val utils = DateParser
            val skycons: List<SkyconValue> = this.skycon
            val temps: List<Value> = this.temperature
            val wind: List<WindItem> = this.wind
            val airQuality = this.airQuality.aqi
            val precipitation: List<PrecipitationItem> = this.precipitation
           // The skycon list sets the loop length. The wind, temperature, precipitation and aqi
           // lists are read at the same index, so any shorter list throws
           // IndexOutOfBoundsException.
           val hourSize = skycons.size
            val timestampedValues = mutableListOf<TimestampedValue>()
            for (hour in 0 until hourSize) {
                val skycon = skycons[hour]
                val windItem = wind[hour]
                val temp = temps[hour]
                val precipitationItem = precipitation[hour]
                // This parsed timestamp is what the adapter shows as the hour and what
                // findTodayIndex matches on.
                val thermDirection = utils.parseDate(skycon.datetime)
                // Computed values below are evaluated but not kept
                airQuality[hour].value.chn.roundToInt()
                // quality holds the rounded temperature, so 22.6 becomes 23.
                val timestampedReport = TimestampedValue(
                    timestamp = thermDirection,
                    value = skycon.value,
                    quality = temp.value.roundToInt()
                )
                windItem.speed.roundToInt()
                precipitationItem.probability
                BigDecimal(precipitationItem.value).setScale(1, 4).toDouble()
                timestampedValues.add(timestampedReport)
            }
            // The list is only shown when it has more than 12 entries. With exactly 12, nothing is
            // set.
            if (timestampedValues.size > 12) {
                // subList is a view backed by timestampedValues rather than a separate list.
                val first12 = timestampedValues.subList(0, 12)
                recordListFragment.adapter.setList(first12)
                val todayIndex = recordListFragment.findTodayIndex(first12)
                // The selected position must be set before notifyItemChanged so that the item
                // rebinds with the highlight.
                recordListFragment.adapter.selectedPosition = recordListFragment.findTodayIndex(first12)
                recordListFragment.adapter.notifyItemChanged(recordListFragment.adapter.selectedPosition)
                (recordListFragment.binding as RecyclerScreenBaseBinding).recyclerView.scrollToPosition(todayIndex)
            }
        }
    }
}
