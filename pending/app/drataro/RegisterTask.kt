package app.drataro

import app.sync.base.BaseTask
import app.strings.Decoder
import app.logging.Logger2

// ========================
// Задачи
// ========================

class RegisterTask : BaseTask() {

    override val tag: String
        get() = Decoder.decode(byteArrayOf(), 112)

    override suspend fun register(): Boolean {
        Logger2.i(Decoder.decode(byteArrayOf(), 217)).d(Decoder.decode(byteArrayOf(), 21))
        QuotaManager.checkAllowedSuspend()
        return true
    }

    override fun isEnabled(): Boolean = false

    override fun getTimeoutMillis(index: Int): Long = 0
}
