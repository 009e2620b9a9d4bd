package app.ui.chart

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.almanac.model.LunarDate
import calendar.state.CalendarStateHolder
import com.selradex.chartui.weight.CSCalendarView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalendarChartTest {
    @Test
    fun theMonthSwitchesAndBackToTodaySelectTheirDays() {
        val before = CalendarStateHolder.selectedDate.value
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            CalendarStateHolder.selectedDate.value = LunarDate(2024, 12, 10, 0)
            val chart = CSCalendarView(controller.get())
            assertEquals(View.VISIBLE, chart.mBinding.todayIcon.visibility)

            chart.onClick(chart.mBinding.nextMonth) // December turns to January of the next year
            assertEquals(LunarDate(2025, 1, 1, 0), CalendarStateHolder.selectedDate.value)

            chart.onClick(chart.mBinding.backToday)
            val calendar = chart.mBinding.calendarView
            assertEquals(LunarDate(calendar.curYear, calendar.curMonth, calendar.curDay, 0), CalendarStateHolder.selectedDate.value)
            assertEquals(View.GONE, chart.mBinding.todayIcon.visibility)
        } finally {
            controller.destroy()
            CalendarStateHolder.selectedDate.value = before
        }
    }
}
