package app.daily.work

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.crypto.aes.AppContextHolder
import app.sdk.core.main.switches.RemoteSwitches
import java.util.concurrent.TimeUnit

/**
 * Schedules the daily reset ([DailyResetWorker]), which runs once a day and queues its own next run. The start
 * (AdSdk.scheduleWork) refreshes it with the other background work: unless the remote switches turn background work
 * off, the reset is queued unless it is queued already.
 */
object WorkScheduler {
    private const val KEY_DISABLED = "work_disabled"

    @Volatile
    var disabled = false
        private set

    @JvmStatic
    fun refreshDisabledFlag() {
        disabled = RemoteSwitches.getBoolean(KEY_DISABLED, false)
        if (!disabled) enqueueWork(0, ExistingWorkPolicy.KEEP)
    }

    /** Queues the daily reset to run after [delaySeconds], in place of a queued one. */
    @JvmStatic
    fun enqueueWork(delaySeconds: Long, policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE) {
        val request = OneTimeWorkRequest.Builder(DailyResetWorker::class.java)
            .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            .addTag(DailyResetWorker.workTag)
            .build()
        WorkManager.getInstance(AppContextHolder.getContext())
            .enqueueUniqueWork(DailyResetWorker.workName, policy, request)
    }
}
