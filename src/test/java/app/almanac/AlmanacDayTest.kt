package app.almanac

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.almanac.model.AlmanacDay
import app.page.viewmodel.CachePageViewModel
import app.page.viewmodel.CalendarFragment
import app.ui.model.calendar.date.info.DateInfo
import calendar.state.CalendarStateHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import weather.server.WeatherServer
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AlmanacDayTest {
    private fun await(model: CachePageViewModel): AlmanacDay? {
        val deadline = System.currentTimeMillis() + 10_000
        while (model.pageLiveData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return model.pageLiveData.value
    }

    /** The calendar page fetches the chosen day's almanac (today: the page opens on it) and shows it; the day is cached and read back without the server. */
    @Test
    fun theChosenDaysAlmanacIsShownAndCached() {
        val today = Calendar.getInstance()
        val day = DateInfo(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), 3)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // The chosen day is shared state: a calendar made by an earlier test leaves its own day chosen, whose fetch
        // would race this one and bind another day's almanac; the page starts on the day chosen below.
        CalendarStateHolder.selectedDetail.value = day
        val page = CalendarFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val server = WeatherServer.start(8089) // where the setting R.string.almanac_server points
        val fetched = try {
            CalendarStateHolder.selectedDetail.value = day
            await(page.viewModel)
        } finally {
            server.stop(0)
        }
        assertNotNull(fetched!!.lunarDate)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.binding.headerText.text.endsWith(" ${fetched.avoid}"))

        val model = CachePageViewModel()
        model.searchPages(String.format(Locale.US, "%04d%02d%02d", day.year, day.month, day.day))
        assertEquals(fetched, await(model))
    }
}
