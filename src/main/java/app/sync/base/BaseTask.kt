package app.sync.base

import app.text.cipher.StringCipher

/**
 * Base class for tasks. Tasks are retryable by default and always report
 * a single attempt.
 *
 * Subclasses must provide:
 * - [tag]
 * - [getRetryDelay]
 * - [execute]
 */
abstract class BaseTask : Task {

    /**
     * Retrieve an item from a list.
     *
     * The index is clamped between 0 and list.size - 1.
     */
    fun <T> getClampedItem(list: List<T>, index: Int): T {
        val size = list.size
        val finalIndex = when {
            index < 0 -> 0
            index >= size -> size - 1
            else -> index
        }
        return list[finalIndex]
    }

    /**
     * Tasks are rescheduled after every run by default.
     */
    override fun isRetryable(): Boolean = true

    /**
     * Tag used for logging this task.
     */
    abstract override val tag: String

    /**
     * Returns the retry delay for the given attempt.
     */
    abstract override fun getRetryDelay(attempt: Int): Long

    override fun onFinished(success: Boolean) {}

    /**
     * Always reports the first attempt.
     */
    override fun registerAttempt(increment: Boolean): Int = 1

    /**
     * Performs the actual task logic.
     *
     * Implementations should be suspend-safe.
     */
    override abstract suspend fun execute(): Boolean

    companion object {
        @JvmField
        val tagValue: String = StringCipher.decode(byteArrayOf(), 176)
    }
}
