package app.databinding.feature

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.location.map.CacheStore
import app.tts.viewmodel.TtsViewModel
import app.weather.core.main.home.data.Analytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import weather.server.WeatherServer
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class ContentFragmentTest {
    @Test
    fun theCityFrameShowsThePlaceAndItsTemperature() {
        Analytics.closeView = null
        val server = WeatherServer.start(8089) // where the setting R.string.weather_server points
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = ContentFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val model = fragment.viewModel as TtsViewModel
            val deadline = System.currentTimeMillis() + 20_000
            while (model.speakingState.value?.realtime == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(model.ttsState.value!!.province, fragment.binding.nameView.text.toString())
            val temperature = model.speakingState.value!!.realtime!!.temperature.roundToInt()
            assertEquals("$temperature", fragment.binding.infoView.text.toString())
        } finally {
            server.stop(0)
            CacheStore.initialized.set(false) // the shared weather state is set up again by the next first start
            listOf(CacheStore.realtimeData, CacheStore.hourlyData, CacheStore.dailyData, CacheStore.minutelyData)
                .forEach { it.value = null }
        }
    }
}
