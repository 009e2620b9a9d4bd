/*
 * Runs after the delay that PrivacyConfigManager gives TaskWorker. It switches to the main
 * dispatcher to call refresh, which is marked MainThread and sets LiveData. It reports success as
 * soon as the coroutine is launched and is never retried.
 */
package app.privacy.config

import app.sync.base.BaseTask
import app.util.runtime.logging.core.Logger
import com.runtime.strings.decode.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PrivacyRefreshTask : BaseTask() {
    override val tag: String = StringDecoder.decode(byteArrayOf(), 206)

    override suspend fun execute(): Boolean {
        Logger.instance.log(StringDecoder.decode(byteArrayOf(), 240))
        GlobalScope.launch(Dispatchers.Main) {
            PrivacyConfigManager.refresh()
        }
        return true
    }

    override fun isRetryable(): Boolean {
        return false
    }

    override fun getRetryDelay(attempt: Int): Long {
        return 0L
    }
}
