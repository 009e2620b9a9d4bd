package app.calendar.lunar

import com.nlf.calendar.Solar

/**
 * The lunar date of a solar date (through the lunar calendar library): its month and day in words, the stem and
 * branch indexes (0-based; [CalendarTables.Names] tables take them +1) of its year, month and day, and [labelIndex],
 * the day of the week (0 is Sunday).
 */
class LunarConverter(date: DateFields) {
    private val lunar = Solar.fromYmdHms(date.year, date.month, date.day, date.hour, date.minute, date.second).lunar

    val yearStem: Int get() = lunar.yearGanIndex
    val yearBranch: Int get() = lunar.yearZhiIndex
    val monthStem: Int get() = lunar.monthGanIndex
    val monthBranch: Int get() = lunar.monthZhiIndex
    val dayStem: Int get() = lunar.dayGanIndex
    val dayBranch: Int get() = lunar.dayZhiIndex
    val labelIndex: Int get() = lunar.solar.week

    fun lunarText(): String = lunar.monthInChinese + "月" + lunar.dayInChinese
}
