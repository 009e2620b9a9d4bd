package app.sdk.core.main.work.jobs

import app.cache.db.PrefsStore

/** A stored count of collect runs while the error reporter is active. */
object CounterJob {
    private const val KEY = "sdk_counter_job"

    @JvmStatic
    fun getCount(): Int = PrefsStore.getInt(KEY, 0)

    @JvmStatic
    fun setCount(count: Int) {
        PrefsStore.putInt(KEY, count)
    }
}
