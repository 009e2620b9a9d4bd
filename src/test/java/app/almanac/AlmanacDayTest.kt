package app.almanac

import android.os.Looper
import app.almanac.model.AlmanacDay
import app.page.viewmodel.CachePageViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import weather.server.WeatherServer

@RunWith(RobolectricTestRunner::class)
class AlmanacDayTest {
    private fun search(key: String): AlmanacDay? {
        val model = CachePageViewModel()
        model.searchPages(key)
        val deadline = System.currentTimeMillis() + 10_000
        while (model.pageLiveData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return model.pageLiveData.value
    }

    @Test
    fun aFetchedAlmanacDayIsCachedAndReadBackWithoutTheServer() {
        val server = WeatherServer.start(8089) // where the setting R.string.almanac_server points
        val fetched = try { search("20261215") } finally { server.stop(0) }
        assertNotNull(fetched!!.lunarDate)
        assertEquals(fetched, search("20261215"))
    }
}
