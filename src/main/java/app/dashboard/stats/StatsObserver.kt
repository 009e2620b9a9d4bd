/*
 * Turns each realtime update from the shared view model into display text for the fragment's six
 * items, writing by fixed index, then resubmits the list to the adapter.
 */
package app.dashboard.stats

import androidx.lifecycle.Observer
import app.support.crypto.text.codec.TextDecoder
import app.data.air.RealtimeEnvelope
import app.weather.WindDirection
import com.guard.strings.codec.StringDecoder
import kotlin.math.roundToInt

class StatsObserver(
    private val fragment: StatsFragment
) : Observer<Any?> {
    /**
     * A null envelope or null realtime skips the update. Pressure is divided by 100 and rounded,
     * so 101325 shows 1013, and humidity 0.63 shows 63%.
     */
    override fun onChanged(value: Any?) {
        (value as RealtimeEnvelope?)?.realtime?.let { data ->

            // 气压
            fragment.items[0].value =
                (data.pressure / 100).roundToInt().toString() + StringDecoder.decode(byteArrayOf(), 229)

            // 风速
            fragment.items[1].value =
                data.wind.speed.roundToInt().toString() + StringDecoder.decode(byteArrayOf(), 123)

            // 体感温度
            fragment.items[2].value =
                "${data.apparentTemperature.roundToInt()}"

            // 能见度
            fragment.items[3].value =
                "${data.visibility}" + TextDecoder.decode(byteArrayOf(), 229)

            // 相对湿度
            fragment.items[4].value =
                "${(data.humidity * 100).roundToInt()}%"

            // 风向
            fragment.items[5].value =
                WindDirection.directionName(data.wind.direction.toFloat())

            // The item objects were changed in place, so resubmitting the same list lets the grid
            // redraw with the new values.
            fragment.adapter.setList(fragment.items)
        }
    }
}
