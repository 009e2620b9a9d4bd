package app.listeners

import androidx.lifecycle.Observer
import com.welvoro.jqzxh.CitySearchActivity

/** Hands the city list to the city search screen's suggested list. */
class PlaylistObserver(private val activity: CitySearchActivity) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        activity.suggestAdapter.setData(data as List<Any>?)
    }
}
