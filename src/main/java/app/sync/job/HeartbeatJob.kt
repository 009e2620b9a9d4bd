package app.sync.job

import app.network.api.coroutine.SessionRepository
import app.sync.base.BaseTask

/** Keeps the session fresh: refreshes it when it has aged. */
class HeartbeatJob : BaseTask() {
    override val tag: String = "HeartbeatJob"

    override fun getRetryDelay(attempt: Int): Long = 60_000L

    override suspend fun execute(): Boolean {
        SessionRepository.getInstance().refreshSession(false)
        return true
    }
}
