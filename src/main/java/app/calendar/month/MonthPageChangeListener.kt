/*
 * Keeps a month ViewPager's height and its shared calendar state in step with paging. While a page
 * is dragged, onPageScrolled resizes the pager by blending stored heights. Once a page settles,
 * onPageSelected turns the page index into a date, clamps it into range, writes indexDate and
 * selectedDate on monthPager.O0OoO0o_4, and notifies listeners and the page view.
 */
package app.calendar.month

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.chart.calendar.listener.CalendarInterface
import com.haibin.calendarview.MonthViewPager
import java.util.Calendar
import java.util.Objects

open class MonthPageChangeListener(@JvmField val monthPager: MonthViewPager) :
    ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Show mode 0 leaves the height fixed; other modes resize on every scroll step.
        if (monthPager.O0OoO0o_4.monthViewShowMode == 0) return
        val layoutParams = monthPager.layoutParams
        // Below currentItem the height blends ooooO00 into o0OOo00, otherwise o0OOo00 into
        // o0000O00. For example, offset 0.25 with 600 and 500 gives 600*0.75 + 500*0.25 = 575,
        // truncated by toInt.
        val targetHeight = ((if (position < monthPager.currentItem) {
            monthPager.ooooO00 * (1 - positionOffset) + monthPager.o0OOo00 * positionOffset
        } else {
            monthPager.o0OOo00 * (1 - positionOffset) + monthPager.o0000O00 * positionOffset
        }).toInt())
        layoutParams.height = targetHeight
        // Reassigning layoutParams makes the view lay out again; editing the object alone would
        // not.
        monthPager.layoutParams = layoutParams
    }

    override fun onPageSelected(position: Int) {
        var calendarDate = CalendarDate()
        // pages are counted in months starting from the minimum month
        val monthIndex = position + monthPager.O0OoO0o_4.minMonth - 1
        calendarDate.year = monthIndex / 12 + monthPager.O0OoO0o_4.minYear
        calendarDate.month = monthIndex % 12 + 1
        // A nonzero defaultSelectDay keeps indexDate's day, capped at the month length, so day 31
        // on a 28-day February becomes 28. A null indexDate or day 0 falls back to the 1st.
        if (monthPager.O0OoO0o_4.defaultSelectDay != 0) {
            var day = AdSource.getMonthDaysCount(calendarDate.year, calendarDate.month)
            val indexDate = monthPager.O0OoO0o_4.indexDate
            if (indexDate == null || indexDate.day == 0) {
                day = 1
            } else if (day >= indexDate.day) {
                day = indexDate.day
            }
            calendarDate.day = day
        } else {
            calendarDate.day = 1
        }
        // Both dates go on one Calendar at 12:00 with a zero-based month, so only the date part
        // differs. A candidate before the minimum becomes minRangeDate, and any other one becomes
        // maxRangeDate.
        if (!AdSource.isDateInRange(calendarDate, monthPager.O0OoO0o_4)) {
            val minCalendar = Calendar.getInstance()
            minCalendar[monthPager.O0OoO0o_4.minYear, monthPager.O0OoO0o_4.minMonth - 1, monthPager.O0OoO0o_4.minDay, 12] =
                0
            val minTime = minCalendar.timeInMillis
            minCalendar[calendarDate.year, calendarDate.month - 1, calendarDate.day, 12] =
                0
            calendarDate = if (minCalendar.timeInMillis < minTime) {
                monthPager.O0OoO0o_4.minRangeDate()
            } else {
                monthPager.O0OoO0o_4.maxRangeDate()
            }
        }
        calendarDate.isCurrentMonth =
            calendarDate.year == monthPager.O0OoO0o_4.currentDate.year && calendarDate.month == monthPager.O0OoO0o_4.currentDate.month
        calendarDate.isCurrentDay =
            calendarDate == monthPager.O0OoO0o_4.currentDate
        ImageLoadCallback.populate(calendarDate)
        if (monthPager.visibility == View.VISIBLE) {
            // This compares against the previous indexDate, so it must run before indexDate is
            // replaced just below.
            if (monthPager.O0OoO0o_4.indexDate != null && calendarDate.year != monthPager.O0OoO0o_4.indexDate!!.year) {
                if (monthPager.O0OoO0o_4.yearChangeListener != null) {
                    monthPager.O0OoO0o_4.yearChangeListener!!.oooOOOo0(calendarDate.year)
                }
            }
            monthPager.O0OoO0o_4.indexDate = calendarDate
        }
        if (monthPager.O0OoO0o_4.monthChangeListener != null) {
            Objects.requireNonNull((monthPager.O0OoO0o_4.monthChangeListener!! as CalendarInterface).calendarView)
        }
        // While o00o00 is visible, only ooOooO0O runs and all selection handling is skipped.
        if (monthPager.o00o00.visibility == View.VISIBLE) {
            monthPager.ooOooO0O(
                calendarDate.year,
                calendarDate.month
            )
        } else {
            if (monthPager.O0OoO0o_4.selectMode != 0) {
                // In nonzero select modes, selectedDate stays untouched. indexDate moves to
                // rangeStartDate when that is in indexDate's month, or to selectedDate when that
                // is in the page's month.
                if (monthPager.O0OoO0o_4.rangeStartDate != null && monthPager.O0OoO0o_4.rangeStartDate!!.isSameMonth(
                        monthPager.O0OoO0o_4.indexDate
                    )
                ) {
                    monthPager.O0OoO0o_4.indexDate = monthPager.O0OoO0o_4.rangeStartDate
                } else if (calendarDate.isSameMonth(monthPager.O0OoO0o_4.selectedDate)) {
                    monthPager.O0OoO0o_4.indexDate = monthPager.O0OoO0o_4.selectedDate
                }
            } else {
                // Mode 0 moves the selection with the page. The current month prefers today unless
                // it is out of range or defaultSelectDay is 2, then the computed date, then the
                // range end sharing its month.
                if (!calendarDate.isCurrentMonth) {
                    monthPager.O0OoO0o_4.selectedDate = calendarDate
                } else {
                    if (AdSource.isDateInRange(
                            monthPager.O0OoO0o_4.currentDate,
                            monthPager.O0OoO0o_4
                        ) && monthPager.O0OoO0o_4.defaultSelectDay != 2
                    ) {
                        monthPager.O0OoO0o_4.selectedDate = monthPager.O0OoO0o_4.createCurrentDate()
                    } else if (AdSource.isDateInRange(calendarDate, monthPager.O0OoO0o_4)) {
                        monthPager.O0OoO0o_4.selectedDate = calendarDate
                    } else {
                        monthPager.O0OoO0o_4.selectedDate = if (monthPager.O0OoO0o_4.minRangeDate()
                                .isSameMonth(calendarDate)
                        ) monthPager.O0OoO0o_4.minRangeDate() else monthPager.O0OoO0o_4.maxRangeDate()
                    }
                }
                monthPager.O0OoO0o_4.indexDate = monthPager.O0OoO0o_4.selectedDate
            }
            monthPager.O0OoO0o_4.refreshSelection()
            // A true ooOO00o skips this one notification. It is cleared at the end of this branch,
            // so the next page change notifies again.
            if ((!monthPager.ooOO00o) && monthPager.O0OoO0o_4.selectMode == 0) {
                monthPager.oOoOO0o_2.oooOOOo0()
                if (monthPager.O0OoO0o_4.selectListener != null) {
                    monthPager.O0OoO0o_4.selectListener!!.oooOOOo0(
                        monthPager.O0OoO0o_4.selectedDate,
                        false
                    )
                }
            }
            // Page views are tagged with their position. An uncreated page gives null and is
            // skipped, and only a non-negative index reaches O0oOOO.
            val view = monthPager.findViewWithTag<View>(position)
            if (view != null) {
                val index = (view as OpenOptions).indexOfDate(monthPager.O0OoO0o_4.indexDate)
                if (monthPager.O0OoO0o_4.selectMode == 0) {
                    view.selectedIndex = index
                }
                if (index >= 0 && monthPager.O0oOOO != null) {
                    monthPager.O0oOOO!!.updateSelectedPosition(index)
                }
                view.invalidate()
            }
            monthPager.o00o00.oOoooO0(
                monthPager.O0OoO0o_4.indexDate, false
            )
            monthPager.ooOooO0O(calendarDate.year, calendarDate.month)
            monthPager.ooOO00o = false
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

}
