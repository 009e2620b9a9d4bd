package app.calendar.lunar

import java.util.Calendar
import java.util.Date

/** A solar date and time by its fields (month 1-12). */
class DateFields(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val minute: Int,
    val second: Int,
) {
    constructor(date: Date) : this(Calendar.getInstance().apply { time = date })

    private constructor(c: Calendar) : this(
        c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
        c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)
    )
}
