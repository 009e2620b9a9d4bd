@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.city

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.cache.city.dao.CityCache
import app.city.data.CityEntity
import app.facade2.AppFacade
import app.service.api.ServiceStarter
import com.welvoro.jqzxh.CitySearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CitySearchTest {
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCityServiceOpensTheSearchWhichFindsCitiesByName() {
        // The city table's own query is a hidden string: the cache is filled as the loader fills it.
        CityCache.pendingCities.clear()
        CityCache.pendingCities.addAll(listOf(
            CityEntity(1, "北京", "beijing", "010", "北京", "116.407387,39.904179"),
            CityEntity(2, "南京", "nanjing", "025", "江苏", "118.796877,32.060255"),
            CityEntity(3, "上海", "shanghai", "021", "上海", "121.473701,31.230416")))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppFacade.getInstance(ServiceStarter::class.java).get().start(host)
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(CitySearchActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(CitySearchActivity::class.java, intent).setup().get()
        val search = screen.binding.search
        screen.binding.viewClickableArea.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, search.root.visibility)

        idleUntil { CityCache.initialized.get() }
        search.search.setText("京")
        idleUntil { screen.resultAdapter.items.isNotEmpty() }
        search.rvsearch.measure(0, 0)
        search.rvsearch.layout(0, 0, 1000, 20_000)
        val rows = (0 until search.rvsearch.childCount).map { search.rvsearch.getChildAt(it) as TextView }
        val names = rows.map { it.text.toString().substringBefore(",") }
        assertEquals(listOf("北京", "南京"), names)
    }
}
