package app.tts

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.location.map.CacheStore
import app.state.AppState
import app.tts.viewmodel.TtsViewModel
import app.weather.core.main.home.data.Analytics
import app.weather.core.main.home.data.WeatherClient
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
        AppState.application = app
        Analytics.closeView = null
        val server = WeatherServer.start(0)
        try {
            WeatherClient.baseUrl = "http://localhost:${server.address.port}/"
            val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val viewModel = TtsViewModel()
            viewModel.start(page)

            val deadline = System.currentTimeMillis() + 20_000
            while (CacheStore.realtimeData.value == null && System.currentTimeMillis() < deadline) {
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
        }
    }
}
