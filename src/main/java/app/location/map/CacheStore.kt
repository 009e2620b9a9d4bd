package app.location.map

import androidx.lifecycle.MutableLiveData
import app.binding.mapper4.CountdownTimer
import app.data.air.RealtimeEnvelope
import app.data.weather.DailyEntry
import app.weather.core.main.home.data.RefreshTask
import app.weather.forecast.WeatherForecast
import app.weather.forecast.item.HourlyForecast
import app.weather.geo.Location2
import java.util.concurrent.atomic.AtomicBoolean

/** The weather shown for the current place, shared by the home pages. */
object CacheStore {
    @JvmField val locationData = MutableLiveData<Location2>()
    @JvmField val realtimeData = MutableLiveData<RealtimeEnvelope>()
    @JvmField val dailyData = MutableLiveData<DailyEntry>()
    @JvmField val hourlyData = MutableLiveData<HourlyForecast>()
    @JvmField val minutelyData = MutableLiveData<WeatherForecast>()
    @JvmField val readyData = MutableLiveData<Boolean>()
    @JvmField val booleanState = MutableLiveData<Boolean>()
    @JvmField val initialized = AtomicBoolean(false)
    @JvmField val refreshTask = RefreshTask(CountdownTimer())
}
