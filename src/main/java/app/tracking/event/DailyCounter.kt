package app.tracking.event

import app.cache.db.PrefsStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Per-key counts of today's firings, kept in PrefsStore under the key and the date; a new day starts at 0. */
object DailyCounter {
    /** Firings allowed per key and calendar day. */
    const val dailyLimit = 1

    private fun keyOf(name: String) = "daily_" + name + "_" + SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    fun getCount(name: String): Int = PrefsStore.getInt(keyOf(name), 0)

    fun isUnderLimit(count: Int): Boolean = count < dailyLimit

    fun saveCount(name: String, count: Int) {
        PrefsStore.putInt(keyOf(name), count)
    }
}
