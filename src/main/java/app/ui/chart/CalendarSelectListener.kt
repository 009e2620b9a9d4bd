/*
 * Reacts to date selection in the calendar view by copying the picked item into the shared
 * CalendarStateHolder and then refreshing the today icon and date text of the wrapped view's
 * binding. On each selection it sets clickedDate from the item's lunar data and publishes a
 * DateInfo detail. It replaces selectedDate only when year, month, day or the extra flag differ.
 * It then reads selectedDate back to drive the UI. Out-of-range events change nothing.
 */
package app.ui.chart

import app.calendar.month.BarItem
import app.binding2.view.hide
import app.binding2.view.show2
import app.base.framework.common.util.log.Logger2
import app.ui.model.calendar.date.info.DateInfo
import app.almanac.model.LunarDate
import calendar.state.CalendarStateHolder
import app.security.text.codec.impl.TextDecoder
import com.guard.text.codec.StringDecoder
import com.selradex.chartui.weight.CSCalendarView
import com.haibin.calendarview.CalendarView
import java.util.Calendar

class CalendarSelectListener(
    val calendarView: CSCalendarView
) : CalendarView.OnCalendarSelectListener {

    override fun onCalendarSelect(item: BarItem?, isClick: Boolean) {
        // 设置点击日期（农历）
        item?.let {
            // clickedDate is set only when the item carries lunar data; otherwise it keeps its
            // earlier value.
            item.lunar?.let { lunar ->
                CalendarStateHolder.clickedDate.value = LunarDate(
                    year = lunar.year,
                    month = lunar.month,
                    day = lunar.day,
                    leapFlag = lunar.extra

                )
            }
        }


        calendarView.apply {
            // A null item skips everything below, including the detail and the UI refresh. The
            // detail's last field takes the current time with only the date changed: the month is
            // shifted down because Calendar months start at 0, so item month 3 becomes
            // Calendar.MONTH 2, March.
            item?.let {
                Logger2.d(
                    StringDecoder.decode(byteArrayOf(), 41),
                    TextDecoder.decode(byteArrayOf(), 204) + item.timestamp + StringDecoder.decode(byteArrayOf(), 199) + item.label + StringDecoder.decode(byteArrayOf(), 80) + item.note
                )
                // 选中日期详情
                CalendarStateHolder.selectedDetail.value = DateInfo(
                    item.year,
                    item.month,
                    item.day,
                    item.extra,
                    item.label,
                    item.timestamp,
                    item.note,
                    Calendar.getInstance().apply {
                        set(Calendar.YEAR, item.year)
                        set(Calendar.MONTH, item.month - 1)
                        set(Calendar.DAY_OF_MONTH, item.day)
                    }.timeInMillis
                )
                // 更新状态

                val lunar = CalendarStateHolder.selectedDate.value
                // LiveData notifies observers on every assignment, even of an equal value, so
                // comparing first keeps observers of selectedDate from firing when the same date
                // is picked again.
                if (lunar == null ||
                    lunar.year != item.year ||
                    lunar.month != item.month ||
                    lunar.day != item.day ||
                    lunar.leapFlag != item.extra) {

                    CalendarStateHolder.selectedDate.value = LunarDate(
                        year = item.year,
                        month = item.month,
                        day = item.day,
                        leapFlag = item.extra

                    )
                }
                // 根据选中日期刷新今天图标和日期文本
                CalendarStateHolder.selectedDate.value?.let { lunar ->
                    val year = lunar.year
                    val month = lunar.month
                    val day = lunar.day
                    // isToday compares the selection with the calendar's current year, month and
                    // day; all three must match for the icon to be hidden.
                    val isToday = (year == mBinding.calendar.getCurYear()
                            && month == mBinding.calendar.getCurMonth()
                            && day == mBinding.calendar.getCurDay())
                    if (isToday) {
                        mBinding.todayIcon.hide()
                    } else {
                        mBinding.todayIcon.show2()
                    }

                    // Months below 10 get a decoded separator between year and month. Months 10 to
                    // 12 are joined directly, so year 2024 and month 11 give "202411".
                    if (lunar.month < 10) {
                        mBinding.dateText.text = lunar.year.toString() + StringDecoder.decode(byteArrayOf(), 73) + lunar.month
                    } else {
                        mBinding.dateText.text = lunar.year.toString() + "" + lunar.month
                    }

                }
            }
        }
    }

    /**
     * Out-of-range selections leave the state holder and the view untouched.
     */
    override fun onCalendarOutOfRange(item: BarItem?) {
    }
}
