package app.privacy.config

import app.sync.base.BaseTask
import app.util.runtime.logging.core.Logger
import com.runtime.strings.decode.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PrivacyRefreshTask : BaseTask() {
    override fun getTag(): String {
        return StringDecoder.decode(byteArrayOf(), 206)
    }

    override suspend fun doWork(): Boolean {
        Logger.instance.log(StringDecoder.decode(byteArrayOf(), 240))
        GlobalScope.launch(Dispatchers.Main) {
            PrivacyConfigManager.refresh()
        }
        return true
    }

    override fun shouldRetry(): Boolean {
        return false
    }

    override fun getBackoffDelay(attempt: Int): Long {
        return 0L
    }
}
