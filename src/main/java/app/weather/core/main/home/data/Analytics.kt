package app.weather.core.main.home.data

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.location.map.CacheStore
import app.location.map.LocationFetcher
import app.weather.result.GeocodeResult
import app.state.AppState
import app.weather.geo.Location2
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The place whose weather is shown: the one picked last, kept in the preferences. */
object Analytics {
    private const val PREFS = "weather_place"
    private const val KEY = "location"

    /** Whether a default place stands in while none is known. */
    @JvmField var copyAllView = true

    /** The current place. */
    @JvmField var closeView: Location2? = null

    /** Each place picked, for the weather to follow. */
    @JvmField val countView = MutableLiveData<Location2>()

    /** Whether the weather pages are scrolled to their top. */
    @JvmField val toTopView = MutableLiveData<Boolean>()

    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val prefs
        get() = AppState.application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun savedLocation(): Location2? =
        prefs.getString(KEY, null)?.let { Gson().fromJson(it, Location2::class.java) }

    fun setLocation(location: Location2) {
        prefs.edit().putString(KEY, Gson().toJson(location)).apply()
        closeView = location
        countView.postValue(location)
    }

    /** Tells whether a place is known; without one the default place is taken. */
    fun refreshLocations() {
        CacheStore.readyData.postValue(savedLocation() != null)
    }

    /** Locates the device once and names its place ([LocationFetcher]); the callback gets null when that fails. */
    fun locate(context: Context, callback: (GeocodeResult?) -> Unit) {
        scope.launch { LocationFetcher(context, callback).start() }
    }
}
