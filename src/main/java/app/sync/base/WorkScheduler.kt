/*
 * Schedules, cancels and records the outcome of one-time WorkManager jobs, using each worker's
 * fully qualified class name as the key. enqueueWork applies an optional constraints lambda, logs,
 * then enqueues a unique request named after the class. cancelWork cancels by that same name.
 * saveRecord stores a RetryPolicy holding a timestamp and a success flag in PreferenceStore under
 * that name, and loadRecord reads it back.
 */
package app.sync.base

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.log.pretty.TaggedLogger
import app.prefs.store.PreferenceStore
import app.crypto.aes.AppContextHolder
import app.crypto.aes.GsonHelper
import app.sync.job.TimedResult as RetryPolicy
import ad.text.format.TextHelper
import app.strings.decode.codec.impl.Decoder
import com.google.gson.Gson
import com.vendor.strings.decode.StringDecoder
import java.util.concurrent.TimeUnit

object WorkScheduler {
    private val gson by lazy { Gson() }

    /**
     * Overwrites any earlier record for this worker with the current wall-clock time and the given
     * outcome.
     */
    fun saveRecord(worker: Class<out RetryingWorker>, success: Boolean) {
        val rec =
            RetryPolicy(System.currentTimeMillis(), success)
        PreferenceStore.instance.putObject(worker.name, rec)
    }

    /**
     * With the defaults the job runs as soon as constraints allow, and REPLACE cancels any pending
     * or running job with the same unique name before adding this one.
     */
    fun enqueueWork(
        worker: Class<out RetryingWorker>,
        delayMillis: Long = 0,
        policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
        constraints: (Constraints.Builder.() -> Unit)? = null
    ) {
        val constraintBuilder = Constraints.Builder()
        // A null lambda leaves the builder untouched, so the request carries default constraints.
        val workConstraints = constraintBuilder.apply {
            constraints?.invoke(this)
        }.build()

        val name = worker.name
        // The log message is assembled from encoded parts plus the worker name and delay
        val message = StringBuilder()
        TextHelper.appendText(byteArrayOf(), 110, message, name)
        TaggedLogger.getInstance().createTarget(Decoder.decode(byteArrayOf(), 93)).log(
            Decoder.decode(byteArrayOf(), 180),
            TextHelper.appendNumberAndBuild(byteArrayOf(), 89, message, delayMillis)
        )
        val request = OneTimeWorkRequest.Builder(worker)
            .setConstraints(workConstraints)
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .setInputData(
                Data.Builder()
                    .putString(Decoder.decode(byteArrayOf(), 8), name)
                    .build()
            ).build()

        // Because the unique name is the class name, only one job per worker class is tracked,
        // which cancelWork relies on.
        WorkManager.getInstance(AppContextHolder.getContext())
            .enqueueUniqueWork(
                name,
                policy,
                request
            )
    }

    fun cancelWork(worker: Class<out RetryingWorker>) {
        val name = worker.name
        TaggedLogger.getInstance()
            .createTarget(Decoder.decode(byteArrayOf(), 165)).log(
                StringDecoder.decode(byteArrayOf(), 193),
                TextHelper.appendTextAndBuild(byteArrayOf(), 204, StringBuilder(), name)
            )
        WorkManager.getInstance(AppContextHolder.getContext())
            .cancelUniqueWork(name)
    }

    fun loadRecordByKey(key: String): RetryPolicy? {
        // Any exception from reading or parsing becomes null, so callers cannot tell a missing
        // record from a corrupt one.
        return try {
            GsonHelper.fromJsonClass(PreferenceStore.instance.getString(key, ""), RetryPolicy::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads the key that saveRecord writes, so it returns that worker's last stored result.
     */
    fun loadRecord(worker: Class<out RetryingWorker>): RetryPolicy? {
        return try {
            GsonHelper.fromJsonClass(
                PreferenceStore.instance
                    .getString(worker.name, ""),
                RetryPolicy::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    @JvmField
    val storeKey = StringDecoder.decode(byteArrayOf(), 222)
    private val tagPrefix = Decoder.decode(byteArrayOf(), 220)


}
