package app.weather.core.main.home.data

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.location.map.CacheStore
import app.weather.geo.Location2
import app.weather.result.ApiResponse
import app.weather.result.ApiResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/** Fetches realtime, hourly, daily and minutely weather for each place picked and hands it to [CacheStore]. */
object LocationObserver : Observer<Location2> {
    // WeatherApi is declared in Java: its suspend calls take the continuation as their last argument
    private suspend fun <T> fetch(into: MutableLiveData<T>, call: (Continuation<ApiResult<ApiResponse<T>>>) -> Any?) {
        val answer: ApiResult<ApiResponse<T>> = suspendCoroutineUninterceptedOrReturn { call(it) }
        if (answer.isSuccess) answer.data.result?.let { into.value = it }
    }

    override fun onChanged(value: Location2) {
        CacheStore.locationData.value = value
        Analytics.scope.launch {
            val api = WeatherClient.api
            try {
                fetch(CacheStore.realtimeData) { api.getRealtime(WeatherClient.body(value), it) }
                fetch(CacheStore.hourlyData) { api.getHourly(WeatherClient.body(value), it) }
                fetch(CacheStore.dailyData) { api.getDaily(WeatherClient.body(value), it) }
                fetch(CacheStore.minutelyData) { api.getMinutely(WeatherClient.body(value), it) }
            } catch (e: Exception) {
                Log.w("weather", "fetch failed: $e")
            }
        }
    }
}
