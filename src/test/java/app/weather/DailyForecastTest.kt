package app.weather

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.databinding3.LocationFragment
import app.location.map.CacheStore
import app.state.AppState
import app.weather.core.main.home.data.LocationObserver
import app.weather.geo.Location2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import weather.server.WeatherServer

@RunWith(RobolectricTestRunner::class)
class DailyForecastTest {
    /** Each place picked gets its own whole daily forecast: every list the daily list reads, and the sun frame's times. */
    @Test
    fun twoPlacesGetTheirOwnWholeDailyForecast() {
        AppState.application = RuntimeEnvironment.getApplication()
        CacheStore.initialized.set(true) // no default place: the places are picked below
        val server = WeatherServer.start(8089) // where the setting R.string.weather_server points
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val sunFrame = LocationFragment()
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, sunFrame).commitNow()
            val sunrises = listOf(Location2("北京", "010", "beijing", "北京", 116.407387, 39.904179),
                Location2("广东", "020", "guangzhou", "广州", 113.264385, 23.129112)).map { place ->
                CacheStore.minutelyData.value = null
                LocationObserver.onChanged(place)
                val deadline = System.currentTimeMillis() + 20_000
                while (CacheStore.minutelyData.value == null && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(20)
                }
                val daily = CacheStore.dailyData.value!!.daily!!
                val days = daily.skycon.size
                assertTrue(days > 7) // the daily list shows seven once more come
                listOf(daily.airQuality.aqi, daily.temperature, daily.wind, daily.humidity, daily.precipitation,
                    daily.lifeIndex.ultraviolet, daily.visibility, daily.astro).forEach { assertEquals(days, it.size) }
                assertTrue(sunFrame.binding.subtitleView.text.endsWith(daily.astro[0].sunrise.time))
                daily.astro[0].sunrise.time
            }
            assertNotEquals(sunrises[0], sunrises[1])
        } finally {
            controller.destroy()
            server.stop(0)
            CacheStore.initialized.set(false)
            listOf(CacheStore.realtimeData, CacheStore.hourlyData, CacheStore.dailyData, CacheStore.minutelyData)
                .forEach { it.value = null }
        }
    }
}
