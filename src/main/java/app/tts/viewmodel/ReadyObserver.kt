/*
 * Watches a readiness flag and, when it turns false while Analytics.copyAllView is set, stores a
 * fixed default Location2. It does so only if neither the in-memory nor the saved location exists.
 */
package app.tts.viewmodel

import androidx.lifecycle.Observer
import app.codec.text.core.impl.Decoder
import app.weather.core.main.home.data.Analytics
import app.weather.geo.Location2
import com.shared.text.codec.StringDecoder

class ReadyObserver(val viewModel: TtsViewModel) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The cast throws if the value is null or not a Boolean.
        val ready = value as Boolean
        // Falls back to a default location when none is known yet
        if (!ready && Analytics.copyAllView) {
            val view = Analytics.closeView ?: Analytics.savedLocation()
            // Only reached when both closeView and savedLocation() are null, so a known location
            // is never overwritten.
            if (view == null) {
                Analytics.setLocation(Location2(Decoder.decode(byteArrayOf(), 183), StringDecoder.decode(byteArrayOf(), 136), StringDecoder.decode(byteArrayOf(), 210), StringDecoder.decode(byteArrayOf(), 247), 116.407387, 39.904179))
            }
        }
    }
}
