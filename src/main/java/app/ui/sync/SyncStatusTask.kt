package app.ui.sync

import app.analytics.impl.JobQueue
import app.sync.base.BaseTask

/** Run (through TaskWorker) each time JobQueue takes a binding: brings the queue up to date, dropping the bindings whose time is out. */
class SyncStatusTask : BaseTask() {
    override val tag: String = JobQueue.TAG

    override fun isRetryable(): Boolean = false

    override fun getRetryDelay(attempt: Int): Long = JobQueue.getInstance().getTimeoutMillis()

    override suspend fun execute(): Boolean {
        JobQueue.getInstance().getItems()
        return true
    }
}
