/*
 * A task that logs a message, suspends on QuotaManager.checkAllowedSuspend, then reports success,
 * and declares itself non-retryable.
 */
package app.drataro

import app.sync.base.BaseTask
import app.strings.Decoder
import app.base.common.infra.logging.core.Logger2

// ========================
// Задачи
// ========================

class RegisterTask : BaseTask() {

    override val tag: String
        get() = Decoder.decode(byteArrayOf(), 112)

    override suspend fun execute(): Boolean {
        Logger2.tag(Decoder.decode(byteArrayOf(), 217)).log(Decoder.decode(byteArrayOf(), 21))
        QuotaManager.checkAllowedSuspend()
        // Returns true whenever the quota call returns; an exception from it propagates instead of
        // yielding false.
        return true
    }

    override fun isRetryable(): Boolean = false

    override fun getRetryDelay(attempt: Int): Long = 0
}
