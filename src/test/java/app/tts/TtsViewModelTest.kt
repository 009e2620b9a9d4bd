package app.tts

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.location.map.CacheStore
import app.tts.viewmodel.TtsViewModel
import app.weather.core.main.home.data.Analytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import weather.server.WeatherServer

@RunWith(RobolectricTestRunner::class)
class TtsViewModelTest {
    @Test
    fun startingWithNoPlaceSetsUpTheSpeechEngineAndTakesTheDefaultPlacesWeather() {
        val app = RuntimeEnvironment.getApplication()
        Analytics.closeView = null
        clearWeather()
        val server = WeatherServer.start(8089) // where the setting R.string.weather_server points
        try {
            val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val viewModel = TtsViewModel()
            viewModel.start(page)

            val deadline = System.currentTimeMillis() + 20_000
            while (CacheStore.minutelyData.value == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertNotNull(viewModel.controller!!.textToSpeech)
            assertSame(app, CacheStore.refreshTask.holder)
            val place = Analytics.savedLocation()!!
            assertEquals(place.cityName, viewModel.ttsState.value!!.cityName)
            assertNotNull(viewModel.speakingState.value!!.realtime)
        } finally {
            server.stop(0)
            clearWeather()
        }
    }

    // the weather is app-wide state: take none from the test before, leave none to the next
    private fun clearWeather() {
        listOf(CacheStore.realtimeData, CacheStore.hourlyData, CacheStore.dailyData, CacheStore.minutelyData)
            .forEach { it.value = null }
    }
}
