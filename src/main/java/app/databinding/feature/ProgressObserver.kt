/*
 * Renders a realtime weather envelope into the fragment's binding: a mapped weather icon into
 * deleteView and the rounded temperature, with a sized span, into infoView.
 */
package app.databinding.feature

import androidx.lifecycle.Observer
import app.binding.mapper4.SpanBuilder
import app.codec.Decoder
import app.data.air.RealtimeEnvelope
import app.state.Logger2
import app.weather.WeatherIconMapper
import com.decoder.text.util.StringDecoder
import kotlin.math.roundToInt

class ProgressObserver(private val fragment: ContentFragment) : Observer<RealtimeEnvelope?> {
    override fun onChanged(speaking: RealtimeEnvelope?) {
        fragment.run {
            // A null envelope or null realtime leaves both views unchanged.
            val realtime = speaking?.realtime ?: return
            val view = binding.deleteView
            // A null skycon keeps the previous icon.
            realtime.skycon?.let { icon ->
                val iconRes = WeatherIconMapper.iconFor(icon)
                Logger2.logInfo(StringDecoder.decode(byteArrayOf(), 65) + icon)
                view.setImageResource(iconRes)
            }
            // roundToInt rounds ties upward, so 21.5 becomes 22.
            val temp = realtime.temperature.roundToInt()

            binding.infoView.text = SpanBuilder().run {
                initText("$temp")
                // Sets size 24 on the substrings given by the decoded argument.
                setSizeForSubstrings(24, Decoder.decode(byteArrayOf(), 216))
                s
            }
        }
    }
}
