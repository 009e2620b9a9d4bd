package app.databinding3

import androidx.fragment.app.FragmentActivity
import app.data.weather.DailyEntry
import app.location.map.CacheStore
import app.state.AppState
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocationFragmentTest {
    @Test
    fun theLocationFrameShowsTodaysSunriseAndSunset() {
        AppState.application = RuntimeEnvironment.getApplication()
        CacheStore.dailyData.value = null
        CacheStore.initialized.set(true) // no location or fetch starts: the daily data is given below
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val fragment = LocationFragment()
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            CacheStore.dailyData.value = Gson().fromJson(
                """{"daily":{"status":"ok","astro":[{"date":"2026-12-15T00:00+08:00",
                   "sunrise":{"time":"06:58"},"sunset":{"time":"17:21"}}]}}""",
                DailyEntry::class.java
            )
            assertTrue(fragment.binding.subtitleView.text.endsWith("06:58"))
            assertTrue(fragment.binding.titleView.text.endsWith("17:21"))
        } finally {
            controller.destroy()
            CacheStore.initialized.set(false)
            CacheStore.dailyData.value = null
        }
    }
}
