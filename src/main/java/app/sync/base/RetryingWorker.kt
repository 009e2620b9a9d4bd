package app.sync.base

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * A worker that WorkScheduler enqueues under its class name and whose last run it records.
 */
abstract class RetryingWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters)
