package app.calendar.ui.view

import com.haibin.calendarview.CalendarView
import com.selradex.chartui.weight.CSCalendarView
import java.util.Locale

/** The calendar chart turned to another month: its title shows that month. */
class MonthChangeListener(val view: CSCalendarView) : CalendarView.OnMonthChangeListener {
    override fun onMonthChange(year: Int, month: Int) {
        view.mBinding.monthTitle.text = String.format(Locale.ROOT, "%d-%02d", year, month)
    }
}
