package app.daily.work

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The moment as year-month-day hours:minutes:seconds, for the daily work's log. */
fun Calendar.format(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time)

/** A span of milliseconds as hours, minutes and seconds (h:mm:ss). */
fun formatDuration(millis: Long): String {
    val seconds = millis / 1000
    return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
}
