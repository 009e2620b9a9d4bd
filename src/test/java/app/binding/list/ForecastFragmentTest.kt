package app.binding.list

import androidx.fragment.app.FragmentActivity
import app.data.weather.DailyEntry
import app.location.map.CacheStore
import app.location.model.WeatherRecord
import app.state.AppState
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ForecastFragmentTest {
    private fun day(i: Int) = "2026-12-%02dT00:00+08:00".format(10 + i)

    // Eight days; a wind direction outside WindDirection's ranges: its direction names are empty in the first commit.
    private fun dailyJson(): String {
        val days = (0 until 8)
        fun list(item: (Int) -> String) = days.joinToString(",", "[", "]") { item(it) }
        return """{"daily":{"status":"ok",
            "skycon":${list { """{"date":"${day(it)}","value":"CLEAR_DAY"}""" }},
            "air_quality":{"aqi":${list { """{"date":"${day(it)}","avg":{"chn":${40 + it},"usa":60}}""" }},"pm25":[]},
            "temperature":${list { """{"date":"${day(it)}","min":${10 + it}.4,"max":${20 + it}.6,"avg":${15 + it}}""" }},
            "wind":${list { """{"date":"${day(it)}","avg":{"direction":400,"speed":${it * 2}.5}}""" }},
            "humidity":${list { """{"date":"${day(it)}","avg":0.46}""" }},
            "precipitation":${list { """{"date":"${day(it)}","avg":0.26,"probability":30}""" }},
            "life_index":{"ultraviolet":${list { """{"date":"${day(it)}","index":"3","desc":"uv$it"}""" }}},
            "visibility":${list { """{"date":"${day(it)}","avg":12.0}""" }}}}"""
    }

    @Test
    fun theDailyFrameListsTheFirstSevenDaysOfTheDailyWeather() {
        AppState.application = RuntimeEnvironment.getApplication()
        CacheStore.dailyData.value = null
        CacheStore.initialized.set(true) // no location or fetch starts: the daily data is given below
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val fragment = ForecastFragment()
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            assertSame(fragment.adapter, fragment.binding.recyclerView.adapter)
            // Checked before the list lays out: ForecastAdapter's week names are empty in the first commit.
            CacheStore.dailyData.value = Gson().fromJson(dailyJson(), DailyEntry::class.java)
            assertEquals(7, fragment.adapter.data.size)
            val third = fragment.adapter.data[2] as WeatherRecord
            assertEquals(12, third.code)
            assertEquals(23, third.index)
            assertEquals(3, third.windLv) // 4.5 m/s
            assertEquals("46%", third.humidity)
            assertEquals("uv2", third.uv)
            assertEquals(0.3, third.rainValue, 0.0)
        } finally {
            controller.destroy()
            CacheStore.initialized.set(false)
            CacheStore.dailyData.value = null
        }
    }
}
