/*
 * Sets up a month calendar widget inside a ConstraintLayout. Its init block inflates the layout
 * binding, sends the previous, next and back-to-today buttons to onClick, limits the calendar to
 * 1900–2100 and attaches select and month-change listeners that receive this view. It also loads a
 * fixed map of days marked with one of two colors, all built by createScheme. The title and
 * starting position come from the shared CalendarStateHolder.selectedDate when it holds a value.
 * Clicks go through onClick, either to switchMonth, which steps one month from that shared date,
 * or straight to oOoooO0 with the calendar's current date.
 */
package com.selradex.chartui.weight

import app.util.text.codec.StringDecoder
import app.calendar.ui.databinding.AppComponent
import app.ui.chart.BarRenderer
import app.ui.chart.CalendarSelectListener
import app.calendar.ui.view.MonthChangeListener
import app.almanac.model.LunarDate
import calendar.state.CalendarStateHolder
import com.common.strings.codec.TextDecoder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.dlsj.hojjdt.R
import com.haibin.calendarview.Calendar

/**
 * 日期选择视图
 */
class CSCalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), View.OnClickListener {

    companion object {
        const val INITIAL_FLAG = 0
    }

    /**
     * Assigned once in init, so every later method can read it; being lateinit, any read before
     * that assignment throws.
     */
    lateinit var mBinding: AppComponent

    init {
        // Because attachToRoot is true with this as the parent, the inflated views become children
        // of this ConstraintLayout rather than a separate tree.
        val inflate: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.e9t, this, true)
        // The cast throws ClassCastException if the layout's generated binding is not
        // AppComponent.
        mBinding = inflate as AppComponent
        //设置日历view的样式
        mBinding.calendarView.setMonthView(BarRenderer::class.java)
        //设置点击事件
        mBinding.prevMonth.setOnClickListener(this)
        mBinding.nextMonth.setOnClickListener(this)
        // All three buttons share this one listener, and onClick tells them apart by comparing the
        // clicked view with each binding field.
        mBinding.backToday.setOnClickListener(this)

        //设置可选日期范围
        mBinding.calendarView.setRange(1900, 1, 1, 2100, 12, 31)

        //设置选中监听
        mBinding.calendarView.setOnCalendarSelectListener(CalendarSelectListener(this))

        // Both listeners are given this view, so the select and month-change callbacks can reach
        // the binding and methods here.
        mBinding.calendarView.setOnMonthChangeListener(MonthChangeListener(this))

        mBinding.calendarView.curYear
        mBinding.calendarView.curMonth

        // 直接设置时间
        val listMap = HashMap<String, Calendar>()
        val badTimeColor = context.resources.getColor(R.color.scf)
        val goodTimeColor = context.resources.getColor(R.color.kqg)
        // Each outer loop runs exactly once, with year 2021 and month 1, so month + k marks fixed
        // months: +1 is February, +3 April, +4 May, +5 June, +8 September and +9 October.
        for (year in 2021 until 2022) {
            for (month in 1 until 2) {
                for (j in 1 until 4) {
                    // Each entry calls createScheme twice, once to build the key from its toString
                    // and once for the stored value, so the key and value are separate objects.
                    // Any entry whose key equals an earlier one replaces it in the HashMap.
                    listMap[createScheme(year, month, j, badTimeColor, TextDecoder.decode(byteArrayOf(),178)).toString() + ""] =
                        createScheme(year, month, j, badTimeColor, TextDecoder.decode(byteArrayOf(),249))
                }

                listMap[createScheme(year, month + 1, 7, goodTimeColor, TextDecoder.decode(byteArrayOf(),136)).toString() + ""] =
                    createScheme(year, month + 1, 7, goodTimeColor, StringDecoder.decode(byteArrayOf(),222))
                listMap[createScheme(year, month + 1, 20, goodTimeColor, StringDecoder.decode(byteArrayOf(),25)).toString() + ""] =
                    createScheme(year, month + 1, 20, goodTimeColor, StringDecoder.decode(byteArrayOf(),104))
                for (j in 11 until 18) {
                    listMap[createScheme(year, month + 1, j, badTimeColor, StringDecoder.decode(byteArrayOf(),78)).toString() + ""] =
                        createScheme(year, month + 1, j, badTimeColor, StringDecoder.decode(byteArrayOf(),154))
                }
                for (j in 3 until 6) {
                    listMap[createScheme(year, month + 3, j, badTimeColor, StringDecoder.decode(byteArrayOf(),127)).toString() + ""] =
                        createScheme(year, month + 3, j, badTimeColor, StringDecoder.decode(byteArrayOf(),47))
                }
                listMap[createScheme(year, month + 3, 25, goodTimeColor, StringDecoder.decode(byteArrayOf(),75)).toString() + ""] =
                    createScheme(year, month + 3, 25, goodTimeColor, TextDecoder.decode(byteArrayOf(),93))
                // Day 8 of May gets the good color, while the loop below marks days 1 to 5 with
                // the bad color, so the two sets never overlap.
                listMap[createScheme(year, month + 4, 8, goodTimeColor, TextDecoder.decode(byteArrayOf(),123)).toString() + ""] =
                    createScheme(year, month + 4, 8, goodTimeColor, TextDecoder.decode(byteArrayOf(),201))
                for (j in 1 until 6) {
                    listMap[createScheme(year, month + 4, j, badTimeColor, TextDecoder.decode(byteArrayOf(),243)).toString() + ""] =
                        createScheme(year, month + 4, j, badTimeColor, TextDecoder.decode(byteArrayOf(),67))
                }
                for (j in 12 until 15) {
                    listMap[createScheme(year, month + 5, j, badTimeColor, StringDecoder.decode(byteArrayOf(),103)).toString() + ""] =
                        createScheme(year, month + 5, j, badTimeColor, StringDecoder.decode(byteArrayOf(),73))
                }
                listMap[createScheme(year, month + 8, 18, goodTimeColor, TextDecoder.decode(byteArrayOf(),123)).toString() + ""] =
                    createScheme(year, month + 8, 18, goodTimeColor, TextDecoder.decode(byteArrayOf(),92))
                for (j in 19 until 22) {
                    listMap[createScheme(year, month + 8, j, badTimeColor, StringDecoder.decode(byteArrayOf(),66))
                        .toString() + ""] = createScheme(
                        year, month + 8, j, badTimeColor, StringDecoder.decode(byteArrayOf(),127)
                    )
                }
                // The literal 9 is the same month that month + 8 gives here, so this entry joins
                // the September 19–21 marks.
                listMap[createScheme(year, 9, 26, goodTimeColor, TextDecoder.decode(byteArrayOf(),16)).toString() + ""] =
                    createScheme(year, 9, 26, goodTimeColor, StringDecoder.decode(byteArrayOf(),23))

                listMap[createScheme(year, month + 9, 9, goodTimeColor, StringDecoder.decode(byteArrayOf(),251)).toString() + ""] =
                    createScheme(year, month + 9, 9, goodTimeColor, TextDecoder.decode(byteArrayOf(),69))
                for (j in 1 until 8) {
                    listMap[createScheme(year, month + 9, j, badTimeColor, StringDecoder.decode(byteArrayOf(),106))
                        .toString() + ""] = createScheme(
                        year, month + 9, j, badTimeColor, TextDecoder.decode(byteArrayOf(),249)
                    )
                }
            }
        }
        // The complete map is passed to the calendar view in a single call after all entries are
        // built.
        mBinding.calendarView.setSchemeDate(listMap)


        //设置选中当前时间
        val value: LunarDate? = CalendarStateHolder.selectedDate.value
        // With no selected date, the title stays unset and oOoooO0 is never called here.
        if (value != null) {
            // Months 1 to 9 are joined with a different decoded text than months 10 to 12. For
            // example, month 3 takes this branch and month 11 takes the else branch.
            if(value.month<10){
                mBinding.monthTitle.text = value.year.toString() + TextDecoder.decode(byteArrayOf(),215) + value.month.toString() + ""
            }else{
                mBinding.monthTitle.text = value.year.toString() + "" + value.month.toString() + ""
            }

            mBinding.calendarView.oOoooO0(value.year,value.month,value.day)
        }


    }

    /**
     * 创建带标记的日历项
     */
    fun createScheme(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        // Each call returns a new Calendar, so no instance is ever shared between entries.
        val item = Calendar()
        item.year = year
        item.month = month
        item.day = day
        item.schemeColor = color
        item.scheme = text
        return item
    }

    /**
     * 点击事件
     *
     */
    override fun onClick(v: View?) {
        // A null view matches none of the branches, so nothing happens.
        if (v == mBinding.prevMonth) { //上一月
            switchMonth(false)
        } else if (v == mBinding.nextMonth) { //下一月
            switchMonth(true)
        } else if (v == mBinding.backToday) { //回到当月，选中当前时间
            val year = mBinding.calendarView.curYear
            val month = mBinding.calendarView.curMonth
            val day = mBinding.calendarView.curDay
            mBinding.calendarView.oOoooO0(year,month,day)
        }
    }

    /**
     * 滑动月份
     *
     * @param isNext
     */
    fun switchMonth(isNext: Boolean) {

        // Requires a selected date in CalendarStateHolder; if it is absent, the !! throws
        // NullPointerException.
        val selectDate = CalendarStateHolder.selectedDate.value!!
        val selectM = selectDate.month
        var selectY = selectDate.year

        var nextM = 0
        var nextD = 1
        // The step always comes from the shared selected date, not from the month currently shown.
        // From January it goes to December of the previous year, and from December it goes to
        // January of the next year.
        if (!isNext) { // 上一个月
            if (selectM == 1) { //如果是一月，显示去年十二月
                nextM = 12
                selectY--
            } else {
                nextM = selectM - 1
            }
        } else { //下一个月
            if (selectM == 12) { //如果是十二月，显示明年一月
                nextM = 1
                selectY++
            } else {
                nextM = selectM + 1
            }
        }

        //获取当前的年
        val curYear = mBinding.calendarView.curYear
        //获取当前的月
        val curMonth = mBinding.calendarView.curMonth
        //获取当前的日
        val curDay = mBinding.calendarView.curDay

        // The target day defaults to 1 and becomes today only when the target month is the
        // calendar's current month. For example, if today is 15 March 2025 and February 2025 is
        // selected, next gives (2025, 3, 15), while next from March gives (2025, 4, 1).
        if (nextM == curMonth && curYear == selectY) {
            nextD = curDay
        }

        mBinding.calendarView.oOoooO0(selectY, nextM, nextD)
    }
}
