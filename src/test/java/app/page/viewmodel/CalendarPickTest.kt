package app.page.viewmodel

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.almanac.model.AlmanacDay
import app.almanac.model.LunarDate
import app.calendar.month.BaseBarRenderer
import calendar.state.CalendarStateHolder
import com.dlsj.hojjdt.R
import com.haibin.calendarview.CalendarView
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import weather.server.WeatherServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CalendarPickTest {
    /** A day tapped on the calendar tab's picker is fetched once and its almanac shown; two days show two almanacs. */
    @Test
    fun aTappedDayIsFetchedOnceAndItsAlmanacShown() {
        val before = CalendarStateHolder.selectedDate.value
        val server = WeatherServer.start(8089) // where the setting R.string.almanac_server points
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        try {
            CalendarStateHolder.selectedDate.value = LunarDate(2024, 2, 1, 0) // the picker opens on February 2024
            controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            val activity = controller.setup().get()
            val page = CalendarFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            val month = activity.findViewById<CalendarView>(R.id.chart_calendar).getChildAt(0) as BaseBarRenderer
            fun fetching() = page.viewModel.viewModelScope.coroutineContext.job.children.count { it.isActive }
            fun awaitShown(): AlmanacDay {
                val deadline = System.currentTimeMillis() + 10_000
                while (fetching() > 0 && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                    Thread.sleep(20)
                }
                shadowOf(Looper.getMainLooper()).idle()
                return page.viewModel.pageLiveData.value!!
            }
            awaitShown() // the day the picker opens on

            fun tap(day: Int): AlmanacDay {
                val cell = month.firstColumn + day - 1
                val x = (cell % 7 + 0.5f) * month.barWidth
                val y = (cell / 7 + 0.5f) * month.barHeight
                val time = SystemClock.uptimeMillis()
                month.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
                month.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
                assertEquals(1, fetching())
                val shown = awaitShown()
                assertTrue(page.binding.headerText.text.startsWith(page.viewModel.formatDisplayDate(2024, 2, day)))
                assertTrue(page.binding.headerText.text.endsWith(" ${shown.avoid}"))
                return shown
            }
            assertNotEquals(tap(10).lunarDate, tap(11).lunarDate)
        } finally {
            controller.destroy()
            server.stop(0)
            CalendarStateHolder.selectedDate.value = before
        }
    }
}
