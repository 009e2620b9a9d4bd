package app.daily.work

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.crypto.aes.AppContextHolder
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** Queues [AppUsageSyncWorker]'s next step; a step queued from within a run follows that run. */
object AsyncLoader {
    fun scheduleIfIdle(delaySeconds: Long) {
        val request = OneTimeWorkRequest.Builder(AppUsageSyncWorker::class.java)
            .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            .addTag(AppUsageSyncWorker.workTag)
            .build()
        WorkManager.getInstance(AppContextHolder.getContext())
            .enqueueUniqueWork(AppUsageSyncWorker.workTag, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    fun formatCalendar(calendar: Calendar): String = calendar.format()
}
