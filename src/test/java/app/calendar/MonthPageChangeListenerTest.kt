package app.calendar

import app.calendar.month.CalendarDate
import app.calendar.month.MonthPageChangeListener
import com.haibin.calendarview.CalendarViewDelegate
import com.haibin.calendarview.MonthViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MonthPageChangeListenerTest {
    @Test
    fun turningToAMonthSelectsItsFirstDayAndToTodaysMonthSelectsToday() {
        val context = RuntimeEnvironment.getApplication()
        val pager = MonthViewPager(context)
        pager.O0OoO0o_4 = CalendarViewDelegate().apply {
            minYear = 2020; minMonth = 1; minDay = 1
            maxYear = 2030; maxMonth = 12; maxDay = 31
            currentDate = CalendarDate(2026, 12, 15)
        }
        pager.o00o00 = MonthViewPager.WeekViewPager(context).apply { visibility = android.view.View.GONE }
        pager.oOoOO0o_2 = MonthViewPager.CalendarLayout()
        val selected = mutableListOf<CalendarDate>()
        pager.O0OoO0o_4.selectListener = CalendarViewDelegate.SelectListener { date, _ -> selected.add(date) }
        val listener = MonthPageChangeListener(pager)

        listener.onPageSelected(15)
        listener.onPageSelected(83)

        assertEquals(listOf(CalendarDate(2021, 4, 1), CalendarDate(2026, 12, 15)), selected)
        assertEquals(CalendarDate(2026, 12, 15), pager.O0OoO0o_4.indexDate)
        assertEquals(12, pager.shownMonth)
    }
}
