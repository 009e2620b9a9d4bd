package app.usage.daily

import app.cache.db.PrefsStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Counts the app's visits per calendar day in PrefsStore (the hot-start splash records one each time it shows). */
class DailyCounter private constructor() {

    private fun todayKey() = "daily_visit_" + SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    fun recordDailyVisit() {
        val key = todayKey()
        PrefsStore.putInt(key, PrefsStore.getInt(key) + 1)
    }

    companion object {
        val instance: DailyCounter by lazy { DailyCounter() }
    }
}
