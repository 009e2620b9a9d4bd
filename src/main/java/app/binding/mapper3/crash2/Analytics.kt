/*
 * Date helpers: calendar-day distance between timestamps, formatting and parsing with
 * SimpleDateFormat in the default locale, and six decoded string constants. isToday rests on
 * daysSince, which rests on daysBetween, so all three count calendar days in the default time zone
 * rather than 24-hour spans.
 */
package app.binding.mapper3.crash2

import app.text.codec.core.impl.StringCipher
import com.strings.codec.runtime.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object Analytics {
    @JvmField
    val PATTERN_1 = StringDecoder.decode(byteArrayOf(), 24)
    @JvmField
    val PATTERN_2 = StringCipher.decode(byteArrayOf(), 201)
    @JvmField
    val PATTERN_3 = StringCipher.decode(byteArrayOf(), 234)
    @JvmField
    val PATTERN_4 = StringCipher.decode(byteArrayOf(), 39)
    @JvmField
    val PATTERN_5 = StringDecoder.decode(byteArrayOf(), 212)
    @JvmField
    val PATTERN_6 = StringCipher.decode(byteArrayOf(), 129)

    // Counts calendar days between two timestamps, in whichever order they are given.
    private fun daysBetween(time1: Long, time2: Long): Int {
        var time1 = time1
        var time2 = time2
        // After the swap time1 is never later than time2, so the result is never negative and
        // cal2's year is at least cal1's.
        if (time1 >= time2) {
            val temp: Long = time1
            time1 = time2
            time2 = temp
        }
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.timeInMillis = time1
        cal2.timeInMillis = time2
        val yearCount = cal1[Calendar.YEAR]
        // Example: day 360 of non-leap 2023 to day 3 of 2024 gives (365 − 360) + 3 = 8 days. Full
        // years in between add 365 or 366 each.
        return if (cal2[Calendar.YEAR] > yearCount) {
            val day1: Int = cal1[Calendar.DAY_OF_YEAR]
            val day2: Int = cal2[Calendar.DAY_OF_YEAR]
            var dayCount = 0
            for (i in yearCount..cal2[Calendar.YEAR]) {
                dayCount += if (i == yearCount) {
                    // The fresh calendar is used only for its isLeapYear check, not for its own
                    // date.
                    val r: GregorianCalendar = GregorianCalendar()
                    if (r.isLeapYear(yearCount)) (366 - day1) else 365 - day1
                } else if (i == cal2[Calendar.YEAR]) {
                    day2
                } else {
                    val r: GregorianCalendar =
                        GregorianCalendar()
                    if (r.isLeapYear(i)) 366 else 365
                }
            }
            dayCount
        } else {
            // Within one year, the result is simply the difference of day-of-year values.
            cal2[Calendar.DAY_OF_YEAR] - cal1[Calendar.DAY_OF_YEAR]
        }
    }

    /**
     * Because daysBetween orders its arguments, a future timestamp also yields a positive count.
     */
    fun daysSince(time: Long): Int {
        return daysBetween(time, Date().time)
    }

    fun formatDate(date: Date, pattern: String): String {
        // A new formatter is built on each call, so no formatter state is shared between calls.
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        val date = sdf.format(date)
        return date
    }

    fun formatTimestamp(timestamp: Long, format: String): String {
        return formatDate(Date(timestamp), format)
    }

    /**
     * Returns null on any parse failure after printing the stack trace.
     */
    fun parseDate(dateString: String, format: String): Date? {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        try {
            return sdf.parse(dateString)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun isToday(time: Long): Boolean {
        // True for any timestamp on the current calendar day, including times later today.
        return daysSince(time) == 0
    }
}
