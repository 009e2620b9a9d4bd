package app.sync.worker

import app.sync.base.BaseTask
import app.sync.base.TaskWorker
import app.timesync.remote.SessionTimer
import java.util.concurrent.TimeUnit

/**
 * Syncs the server time in the background: TaskWorker runs it through WorkManager, and it runs again
 * an hour later (BaseTask reschedules every run).
 */
class ScheduledSyncWorker : BaseTask() {

    override val tag: String = SessionTimer.TAG

    override fun getRetryDelay(attempt: Int): Long = TimeUnit.HOURS.toMillis(1)

    override suspend fun execute(): Boolean = SessionTimer.get().syncTime() > 0

    companion object {
        @JvmStatic
        fun scheduleWork(delayMillis: Long) {
            TaskWorker.enqueue(ScheduledSyncWorker::class.java, delayMillis)
        }
    }
}
