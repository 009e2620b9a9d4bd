/*
 * Binds one WeatherRecord to a forecast row. It formats the record's date, adds a weekday name,
 * sets the icon from the record's city field and builds the temperature text. The row at adapter
 * position 0 gets a different background drawable and different text colours from every other row.
 * Rows come from the list that ForecastObserver builds and hands to this adapter.
 */
package app.binding.list

import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import app.state.AppState
import app.ui.weather.WeatherBindings
import app.location.model.WeatherRecord
import app.text.crypt.codec.TextDecoder
import com.guard.strings.codec.StringDecoder
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dlsj.hojjdt.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.databinding7.BaseItemProvider
import app.binding.list.databinding.ItemForecastBinding

class ForecastAdapter : BaseItemProvider(R.layout.kj3) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // The row layout is bound through data binding, so the holder must be a
        // BaseDataBindingHolder; any other holder makes this cast throw ClassCastException.
        holder as BaseDataBindingHolder<*>
        // Only WeatherRecord items are valid here; ForecastObserver adds nothing else to the list.
        val data: WeatherRecord = item as WeatherRecord
        val binding: ItemForecastBinding? = holder.dataBinding as ItemForecastBinding?
        binding?.let { itemBinding ->
            val dateStr =
                SimpleDateFormat(TextDecoder.decode(byteArrayOf(), 114), Locale.getDefault())
                    .format(Date(data.date.time))
            val weekNames = listOf<String>()
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = data.date.time
            // Calendar.DAY_OF_WEEK starts at 1 (Sunday)
            val dayIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1
            // DAY_OF_WEEK runs from 1 to 7, so the index runs from 0 (Sunday) to 6 (Saturday); the
            // guard only maps a negative index to 0.
            val week = weekNames[if (dayIndex < 0) 0 else dayIndex]
            itemBinding.dateText.text = "$dateStr $week"
            WeatherBindings.setWeatherIcon(itemBinding.weatherIcon, data.city)
            itemBinding.tempText.text =
                "${data.code}${StringDecoder.decode(byteArrayOf(), 45)}${data.index}\u2103"
            // Rows are recycled, so both branches set the background and both text colours;
            // otherwise a reused view would keep the first row's style.
            if (holder.adapterPosition == 0) {
                itemBinding.container.background = ResourcesCompat.getDrawable(
                    AppState.application.resources,
                    R.drawable.n8r,
                    null
                )
                itemBinding.dateText.setTextColor(Color.parseColor(TextDecoder.decode(byteArrayOf(), 10)))
                itemBinding.tempText.setTextColor(Color.WHITE)
            } else {
                itemBinding.container.background = ResourcesCompat.getDrawable(
                    AppState.application.resources,
                    R.drawable.rge,
                    null
                )
                itemBinding.dateText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 245)))
                itemBinding.tempText.setTextColor(Color.parseColor(TextDecoder.decode(byteArrayOf(), 190)))
            }

        }
    }
}
