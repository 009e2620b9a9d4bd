package app.binding.service

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.location.map.CacheStore
import app.location.model.TimestampedValue
import app.state.AppState
import app.state.FragmentUtil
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
class RecordListFragmentTest {
    @Test
    fun theHourlyFrameListsTheNextTwelveHoursOfTheFetchedForecast() {
        AppState.application = RuntimeEnvironment.getApplication()
        Analytics.closeView = null
        val server = WeatherServer.start(8089) // where the setting R.string.weather_server points
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val activity = controller.get()
            // The weather tab finds this frame by the path its page service names.
            val fragment = FragmentUtil.createFragment(activity, DefaultNamedService().label) as RecordListFragment
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val model = fragment.viewModel as TtsViewModel
            val deadline = System.currentTimeMillis() + 20_000
            while (fragment.adapter.data.isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(12, fragment.adapter.data.size)
            val first = fragment.adapter.data[0] as TimestampedValue
            assertEquals(model.errorState.value!!.hourly.temperature[0].value.roundToInt(), first.quality)
        } finally {
            controller.destroy()
            server.stop(0)
            CacheStore.initialized.set(false) // the shared weather state is set up again by the next first start
            listOf(CacheStore.realtimeData, CacheStore.hourlyData, CacheStore.dailyData, CacheStore.minutelyData)
                .forEach { it.value = null }
        }
    }
}
