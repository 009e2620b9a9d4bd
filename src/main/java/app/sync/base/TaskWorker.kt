/*
 * Runs Task implementations through WorkManager. The companion schedules a one-time TaskWorker
 * request whose input data carries the task's class name, and doWork later loads that class by
 * reflection, runs its suspend execute and maps the boolean outcome to a Result. Each request is
 * unique work named after the task class, so enqueue and cancel address the same entry by that
 * name. After a run, a retryable task enqueues itself again, so repeats form a chain of one-time
 * requests instead of one periodic request.
 */
package app.sync.base

import ad.text.format.TextHelper
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.cache.observer.Consumer2
import app.crypto.aes.AppContextHolder
import app.crypto.aes.DefaultLogger
import app.log.pretty.PrettyLogger
import app.text.cipher.StringCipher
import com.runtime.text.codec.StringDecoder
import java.util.concurrent.TimeUnit

/**
 * A generic [CoroutineWorker] that executes a [Task] implementation using
 * Android's WorkManager.
 *
 * It is responsible for:
 * - Instantiating the correct [Task] implementation.
 * - Executing it.
 * - Handling retries if configured.
 * - Scheduling the next retry attempt.
 *
 * @param context The application context.
 * @param parameters Worker parameters including input data.
 */
class TaskWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    /**
     * Executes the task.
     *
     * Workflow:
     * 1. Resolve the task class from input data.
     * 2. Instantiate the task via reflection.
     * 3. Execute it asynchronously.
     * 4. Notify task of completion.
     * 5. Reschedule later if retry is needed.
     */
    override suspend fun doWork(): Result {
        // Declared outside the try so the finally block can see it; it stays null when the class
        // cannot be resolved or built, and then nothing is rescheduled.
        var task: Task? = null
        var result: Result? = null

        try {
            val taskClassName = inputData.getString(StringCipher.decode(byteArrayOf(), 161))

            if (taskClassName.isNullOrEmpty()) {
                PrettyLogger.log(
                    StringCipher.decode(byteArrayOf(), 139),
                    StringDecoder.decode(byteArrayOf(), 199)
                )
                return Result.failure()
            }

            // Throws if no class has that name; the catch below absorbs it, so the worker then
            // reports failure.
            val taskClass = Class.forName(taskClassName)

            if (!Task::class.java.isAssignableFrom(taskClass)) {
                DefaultLogger.log(
                    StringDecoder.decode(byteArrayOf(), 35),
                    StringDecoder.decode(byteArrayOf(), 92) + taskClass + StringCipher.decode(byteArrayOf(), 123)
                )
                return Result.failure()
            }

            // Needs a public no-argument constructor; if construction throws, control reaches the
            // catch with task still null.
            task = taskClass.newInstance() as? Task

            if (task == null) {
                PrettyLogger.log(
                    StringCipher.decode(byteArrayOf(), 232),
                    StringDecoder.decode(byteArrayOf(), 134)
                )
                return Result.failure()
            }

            val success = task.execute()
            DefaultLogger.log(
                StringDecoder.decode(byteArrayOf(), 177),
                StringDecoder.decode(byteArrayOf(), 66) + success
            )
            task.onFinished(success)
            result = if (success) Result.success() else Result.failure()
        } catch (error: Throwable) {
            // The error is swallowed here, so result stays null and the final return yields
            // failure, while the finally block may still reschedule a task that was built.
            error.printStackTrace()
        } finally {
            val current = task
            // Runs on every exit from the try, whether execute succeeded, failed or threw. For
            // BaseTask subclasses isRetryable is true and registerAttempt returns 1, so
            // getRetryDelay always receives 1 for them.
            if (current != null && current.isRetryable()) {
                val attempt = current.registerAttempt(true)
                // The extra millisecond is added to the task's own delay: if getRetryDelay(1)
                // returns 30000, the next request starts after 30001 ms.
                enqueue(current.javaClass, current.getRetryDelay(attempt) + 1)
            }
        }

        return result ?: Result.failure()
    }

    companion object {

        @JvmField
        val logTag: String = StringCipher.decode(byteArrayOf(), 66)

        private val inputKey: String = StringCipher.decode(byteArrayOf(), 137)

        /**
         * Enqueues a task for execution.
         */
        fun <T : Task> enqueue(taskClass: Class<T>, delay: Long = 0) {
            // The empty lambda leaves the builder untouched, so the request is built with no
            // constraints.
            enqueueWithConstraints(taskClass, delay) { }
        }

        /**
         * Enqueues a task with custom constraints.
         */
        fun <T : Task> enqueueWithConstraints(
            taskClass: Class<T>,
            delay: Long = 0,
            constraints: Consumer2<Constraints.Builder>
        ) {
            val constraintsBuilder = Constraints.Builder()
            // The caller fills in the builder before it is built, so any constraints it adds apply
            // to this request.
            constraints.accept(constraintsBuilder)

            val constraintRequest = constraintsBuilder.build()

            val taskName = taskClass.name

            val logTagText = StringDecoder.decode(byteArrayOf(), 28)
            val messageBuilder = StringBuilder()
            TextHelper.appendWithText(byteArrayOf(), 231, messageBuilder, taskName)
            PrettyLogger.log(
                logTagText,
                TextHelper.buildWithLong(byteArrayOf(), 243, messageBuilder, delay)
            )

            val inputData = Data.Builder()
                .putString(StringDecoder.decode(byteArrayOf(), 5), taskName)
                .build()

            // The initial delay is read in milliseconds, matching the retry delay computed in
            // doWork.
            val oneTime = OneTimeWorkRequest.Builder(TaskWorker::class.java)
                .setConstraints(constraintRequest)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10000L,
                    TimeUnit.SECONDS
                )
                .setInputData(inputData)
                .build()

            val workManager = WorkManager.getInstance(AppContextHolder.getContext())

            // The class name is the unique work name, and REPLACE cancels any uncompleted request
            // with that name, so at most one request per task class stays queued.
            workManager.enqueueUniqueWork(
                taskName,
                ExistingWorkPolicy.REPLACE,
                oneTime
            )
        }

        /**
         * Cancels a scheduled task.
         */
        fun <T : Task> cancel(taskClass: Class<T>) {
            val taskName = taskClass.name

            PrettyLogger.log(
                StringDecoder.decode(byteArrayOf(), 103),
                TextHelper.buildWithText(byteArrayOf(), 213, StringBuilder(), taskName)
            )

            val workManager = WorkManager.getInstance(AppContextHolder.getContext())

            // Uses the same class-name key as enqueueWithConstraints, so it removes whatever
            // request that call last queued for this class.
            workManager.cancelUniqueWork(taskName)
        }
    }
}
