package app.weather

import android.os.Looper
import app.location.map.CacheStore
import app.weather.core.main.home.data.Analytics
import app.weather.core.main.home.data.LocationObserver
import app.weather.geo.Location2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import weather.server.WeatherServer

@RunWith(RobolectricTestRunner::class)
class WeatherFetchTest {
    @Test
    fun aPickedPlaceGetsItsRealtimeHourlyDailyAndMinutelyWeather() {
        val server = WeatherServer.start(8089) // where the setting R.string.weather_server points
        try {
            val beijing = Location2("北京", "010", "beijing", "北京", 116.407387, 39.904179)
            Analytics.setLocation(beijing)
            assertEquals(beijing, Analytics.savedLocation())

            LocationObserver.onChanged(beijing)
            val deadline = System.currentTimeMillis() + 20_000
            while (CacheStore.minutelyData.value == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(beijing, CacheStore.locationData.value)
            val now = CacheStore.realtimeData.value!!.realtime!!
            assertTrue(now.skycon.isNotEmpty())
            assertTrue(now.airQuality.aqi.chn > 0)
            assertNotNull(now.lifeIndex.comfort)
            assertEquals(24, CacheStore.hourlyData.value!!.hourly.temperature.size)
            assertNotNull(CacheStore.dailyData.value)
            assertEquals(120, CacheStore.minutelyData.value!!.minutely.precipitation2h.size)
        } finally {
            server.stop(0)
        }
    }
}
