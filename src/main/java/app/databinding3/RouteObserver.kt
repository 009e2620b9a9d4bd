/*
 * Reacts to daily weather updates by showing the first entry's sunrise and sunset times in the
 * fragment's title views. When both times parse, it also schedules a frame animation keyed to the
 * current clock time.
 */
package app.databinding3

import androidx.lifecycle.Observer
import app.state.Logger2
import app.data.weather.DailyEntry
import app.text.decode.runtime.core.TextDecoder
import app.databinding.layout.LayoutBinding
import com.text.string.codec.StringDecoder
import java.util.Calendar

class RouteObserver(val fragment: LocationFragment) : Observer<DailyEntry?> {

    override fun onChanged(value: DailyEntry?) {


        // A null value or null daily data leaves the views unchanged, and so does an empty astro
        // list below.
        val daily = value?.daily ?: return
        val sunEntries = daily.astro
        if(sunEntries.isEmpty()){
            return
        }
        val first = sunEntries[0]
        val riseTime = first.sunrise.time
        val setTime = first.sunset.time
        Logger2.logDebug(TextDecoder.decode(byteArrayOf(), 56) + riseTime + TextDecoder.decode(byteArrayOf(), 64) + setTime)
        (fragment.binding as LayoutBinding).subtitleView.setText(TextDecoder.decode(byteArrayOf(), 250) + riseTime)
        (fragment.binding as LayoutBinding).titleView.setText(TextDecoder.decode(byteArrayOf(), 184) + setTime)

        // A result of -1 from parsePageNumber is treated as failure, and either failure skips the
        // animation.
        val begin = fragment.parsePageNumber(riseTime)
        val end = fragment.parsePageNumber(setTime)

        if (begin == -1 || end == -1) {
            return
        }

        val now = Calendar.getInstance()
        val hour = now.get(Calendar.HOUR_OF_DAY).toString().padStart(2, '0')
        val minute = now.get(Calendar.MINUTE).toString().padStart(2, '0')
        // The clock time is packed as HHmm, so 09:05 gives "09" + "05" = "0905", which parses to
        // 905, and midnight gives 0.
        val nowPage = (hour + minute).toInt()
        Logger2.logDebug(TextDecoder.decode(byteArrayOf(), 84) + begin + TextDecoder.decode(byteArrayOf(), 82) + end + StringDecoder.decode(byteArrayOf(), 7) + nowPage)

        (fragment.binding as LayoutBinding).animationView.postDelayed(FrameAnimateRunnable(fragment, nowPage, end, begin), 500)

    }
}
