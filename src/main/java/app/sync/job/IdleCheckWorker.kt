package app.sync.job

import app.sdk.core.main.state.ReadyStateHolder
import app.sync.base.BaseTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs when the network is up: checks again whether the SDK is ready. */
class IdleCheckWorker : BaseTask() {
    override val tag: String = "IdleCheckWorker"

    override fun isRetryable(): Boolean = false

    override fun getRetryDelay(attempt: Int): Long = 30_000L

    override suspend fun execute(): Boolean {
        withContext(Dispatchers.Main) { ReadyStateHolder.refresh() }
        return true
    }
}
