package app.dashboard.stats

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.data.air.RealtimeEnvelope
import app.location.map.CacheStore
import app.state.AppState
import com.dlsj.hojjdt.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatsFragmentTest {
    @Test
    fun theRealtimeGridShowsItsSixItemsAndFillsThemWhenWeatherArrives() {
        AppState.application = RuntimeEnvironment.getApplication()
        CacheStore.realtimeData.value = null
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val fragment = StatsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        try {
            // A direction outside WindDirection's ranges: its direction names are empty in the first commit.
            CacheStore.realtimeData.value = Gson().fromJson(
                """{"realtime":{"pressure":101300,"wind":{"speed":3.4,"direction":400},"apparent_temperature":21.6,
                   "visibility":9.5,"humidity":0.46}}""",
                RealtimeEnvelope::class.java
            )
            shadowOf(Looper.getMainLooper()).idle()
            val list = fragment.binding.itemList
            list.measure(1000, 2000)
            list.layout(0, 0, 1000, 2000)
            assertEquals(6, list.adapter!!.itemCount)
            assertEquals(activity.getString(R.string.stat_pressure), fragment.items[0].label)
            assertEquals(true, fragment.items[0].value.startsWith("1013"))
            assertEquals("22", fragment.items[2].value)
            val pressure = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals(fragment.items[0].value, pressure.findViewById<TextView>(R.id.oo4).text.toString())
            assertEquals("46%", fragment.items[4].value)
        } finally {
            controller.destroy()
            CacheStore.realtimeData.value = null
        }
    }
}
