/*
 * Starts text-to-speech for a lifecycle owner and, on the first start in the process, sets up
 * shared location and refresh state. Its LiveData fields are the same objects held by CacheStore,
 * so every instance sees the same data. start creates an AdRequest with a TextToSpeech engine
 * bound to the owner's lifecycle, then registers a ReadyObserver.
 */
package app.tts.viewmodel

import android.speech.tts.TextToSpeech
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import app.state.FragmentUtil
import app.facade2.AppFacade
import app.weather.core.main.home.data.ActivityHolder
import app.weather.core.main.home.data.AdRequest
import app.weather.core.main.home.data.Analytics
import app.location.map.BooleanObserver
import app.location.map.CacheStore
import app.weather.core.main.home.data.LocationObserver
import app.location.map.TtsInitListener
import app.location.map.UtteranceListener
import app.data.weather.DailyEntry
import app.weather.forecast.item.HourlyForecast
import app.data.air.RealtimeEnvelope
import app.weather.geo.Location2
import app.weather.core.main.home.storage.local.StoreOpener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class TtsViewModel : BaseViewModel() {
    /**
     * Holds the AdRequest made by the most recent start call, or null before start.
     */
    var controller: AdRequest? = null

    val ttsState: MutableLiveData<Location2> = CacheStore.locationData
    val speakingState: MutableLiveData<RealtimeEnvelope> = CacheStore.realtimeData
    val contentState: MutableLiveData<DailyEntry> = CacheStore.dailyData
    val errorState: MutableLiveData<HourlyForecast> = CacheStore.hourlyData
    /**
     * Set only at the end of start, so a second start on the same instance returns early.
     */
    var started = AtomicBoolean(false)

    fun start(owner: LifecycleOwner) {
        if (started.get()) return
        // Shared state is set up only once, by the first view model that starts
        if (!CacheStore.initialized.get()) {
            // Restores a saved location into both the in-memory field and the LiveData, before
            // LocationObserver is attached.
            Analytics.savedLocation()?.let {
                Analytics.closeView = it
                Analytics.countView.value = it
            }
            Analytics.countView.observeForever(LocationObserver)
            Analytics.toTopView.observeForever(BooleanObserver.INSTANCE)
            val refreshTask = CacheStore.refreshTask
            refreshTask.holder = ActivityHolder.application
            refreshTask.timer.startCountdown(3600L)
            AppFacade.getInstance(StoreOpener::class.java).get()?.open()
            // Location refresh runs on the IO dispatcher in Analytics.scope, so start returns
            // without waiting for it.
            Analytics.scope.launch(Dispatchers.IO) {
                Analytics.refreshLocations()
            }
            // Marked last, so another instance sees the shared setup as done only after every step
            // above has been issued.
            CacheStore.initialized.set(true)
        }
        val request = AdRequest(owner)
        controller = request
        request.apply {
            // The engine uses the application context, and both listeners receive this request.
            textToSpeech = TextToSpeech(FragmentUtil.getApplication(), TtsInitListener(this))
            lifecycleOwner.lifecycle.addObserver(this)
            textToSpeech?.setOnUtteranceProgressListener(UtteranceListener(this))
        }
        started.set(true)
        // Each started instance adds its own observer to the shared readyData.
        CacheStore.readyData.observeForever(ReadyObserver(this))
    }

}
