/*
 * A data-binding adapter for the "weatherIcon" attribute. It maps a condition code to a drawable
 * resource through WeatherIconMapper, logs the code, and sets the image. A null code returns early
 * and leaves the current image unchanged.
 */
package app.ui.weather

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.base.common.state.AppLogger
import app.weather.WeatherIconMapper
import app.support.text.codec.internal.strings.TextDecoder

object WeatherBindings {
    @BindingAdapter("weatherIcon")
    @JvmStatic
    fun setWeatherIcon(view: ImageView, conditionCode: String?) {
        if (conditionCode == null) return

        val resId = WeatherIconMapper.iconFor(conditionCode)
        AppLogger.logInfo(TextDecoder.decode(byteArrayOf(), 197) + conditionCode)
        view.setImageResource(resId)
    }
}
