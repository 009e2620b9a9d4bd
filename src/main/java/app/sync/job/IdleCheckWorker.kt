package app.sync.job

import app.sdk.core.main.state.ReadyStateHolder
import app.sync.base.BaseTask

/** Runs when the network is up: checks again whether the SDK is ready. */
class IdleCheckWorker : BaseTask() {
    override val tag: String = "IdleCheckWorker"

    override fun isRetryable(): Boolean = false

    override fun getRetryDelay(attempt: Int): Long = 30_000L

    override suspend fun execute(): Boolean {
        ReadyStateHolder.refresh()
        return true
    }
}
