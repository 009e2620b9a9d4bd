/*
 * Binds one TimestampedValue into a header item layout. The weather icon comes from its value, and
 * the subtitle comes from its quality shown as a Celsius temperature. The item whose adapter
 * position equals selectedPosition gets a highlighted background, a fixed title and a white
 * subtitle. Every other item shows its hour of day in the title, with a different background and
 * colours. selectedPosition is set from outside, followed by a notify for that position so the new
 * styling is drawn.
 */
package app.binding.service

import android.graphics.Color
import app.binding.mapper4.SpanBuilder
import app.databinding.layout2.HeaderBaseBinding
import app.common.text.codec.runtime.Decoder
import app.location.model.TimestampedValue
import app.weather.WindDirection
import app.ui.weather.WeatherBindings
import app.ui.weather.WeatherDrawables
import app.databinding7.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dlsj.hojjdt.R
import com.guard.text.codec.StringDecoder

class RecordAdapter : BaseItemProvider(R.layout.hwo) {

    /**
     * Compared with holder.adapterPosition on every bind, so changing it only has an effect once
     * the affected items are rebound.
     */
    var selectedPosition = 0

    // The text colours are hidden; where one gives no colour, as here, the text takes plain grey.
    private fun hiddenColor(text: String) = runCatching { Color.parseColor(text) }.getOrDefault(Color.GRAY)

    override fun convert(holder: BaseViewHolder, item: Any) {
        // A holder without a data binding gives null here, and nothing is bound for that item.
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as HeaderBaseBinding?
        val timestampedValue = item as TimestampedValue

        binding?.let { binding ->
            WeatherBindings.setWeatherIcon(binding.iconView, timestampedValue.value)

            // Builds the temperature with the degree Celsius sign and gives the number part size
            // 16. For example, quality 23 gives "23℃" with "23" enlarged.
            binding.subtitleView.text = SpanBuilder().run {
                initText("${timestampedValue.quality}\u2103")
                setSizeForSubstrings(16, "${timestampedValue.quality}")
                s
            }

            if (selectedPosition == holder.adapterPosition) {
                binding.titleView.text = StringDecoder.decode(byteArrayOf(), 238)
                binding.rootLayout.background = WeatherDrawables.loadDrawable(R.drawable.tiy)
                binding.titleView.setTextColor(hiddenColor(StringDecoder.decode(byteArrayOf(), 112)))
                binding.subtitleView.setTextColor(Color.WHITE)
            } else {
                // The title is only written when timestamp is non-null, so a null timestamp leaves
                // the text the view already had.
                timestampedValue.timestamp?.let { binding.titleView.text = WindDirection.parseHourOfDay(it).toString() + Decoder.decode(byteArrayOf(), 164) }
                binding.titleView.setTextColor(hiddenColor(Decoder.decode(byteArrayOf(), 134)))
                binding.subtitleView.setTextColor(hiddenColor(StringDecoder.decode(byteArrayOf(), 7)))
                binding.rootLayout.background = WeatherDrawables.loadDrawable(R.drawable.mpd)
            }
        }

    }
}
