package app.sync.base

/**
 * A unit of background work that TaskWorker runs through WorkManager (see BaseTask).
 */
interface Task {
    val tag: String

    fun isRetryable(): Boolean

    fun getRetryDelay(attempt: Int): Long

    suspend fun execute(): Boolean

    fun onFinished(success: Boolean)

    fun registerAttempt(increment: Boolean): Int
}
