/*
 * Keeps one shared wait that ends when the session profile LiveData emits or when a delay runs
 * out, whichever comes first. startTimeout saves the callback, registers the observer on the host
 * and launches the delay coroutine. Both paths go through cancelWaiting, which passes true to the
 * saved callback, clears it and cancels the job. The lazy singleton keeps this state between
 * calls.
 */
package app.activity.flow

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.cache.observer.Consumer2
import app.crash2.AppLog
import app.settings2.SettingsStore
import app.base.core.AppContext
import app.network.util.NetworkUtils
import app.network.api.coroutine.SessionRepository
import app.api.model.ApiResponse
import app.util.calls.encoded.support.EncodedCalls
import app.util.text.codec.strings.Decoder
import com.textcodec.core.runtime.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TimeoutController private constructor() {
    private var timeoutJob: Job? = null
    private var pendingCallback: Consumer2<Boolean>? = null

    /**
     * With no network the delay is 0, so the wait ends at once instead of after 5000 ms.
     */
    val timeoutMillis: Long
        get() = if (!NetworkUtils.isNetworkAvailable(AppContext.application)) {
            0L
        } else {
            5000L
        }

    fun startTimeout(host: FragmentActivity, callback: Consumer2<Boolean>) {
        pendingCallback = callback
        SessionRepository.getInstance().profileLiveData.observe(
            host
        ) { response -> onTimeoutState(response) }
        // The job runs in the host's lifecycleScope, so it is cancelled if the host is destroyed
        // before the delay ends.
        timeoutJob = host.lifecycleScope.launch {
            val timeout = timeoutMillis
            AppLog.logInfo(
                StringDecoder.decode(byteArrayOf(), 17),
                Decoder.decode(byteArrayOf(), 232) + timeout
            )
            delay(timeout)
            cancelWaiting(Decoder.decode(byteArrayOf(), 247), true)
        }
    }

    private fun onTimeoutState(response: ApiResponse<*>) {
        AppLog.logInfo(
            StringDecoder.decode(byteArrayOf(), 28),
            Decoder.decode(byteArrayOf(), 33) + response.message
        )
        cancelWaiting(Decoder.decode(byteArrayOf(), 68))
    }

    /**
     * Because pendingCallback is cleared right after the call, it fires once. A later emission or
     * timeout finds null and skips it, but still logs and rewrites counterD with the current time.
     * Always returns true.
     */
    private fun cancelWaiting(reason: String, isTimeout: Boolean = false): Boolean {
        val tag = StringDecoder.decode(byteArrayOf(), 146)
        val builder = StringBuilder()
        // Starts the log line with the reason
        EncodedCalls.appendDecoded(byteArrayOf(), 81, builder, reason)
        AppLog.logInfo(
            tag,
            builder.append(Decoder.decode(byteArrayOf(), 190)).append(isTimeout).toString()
        )
        SettingsStore.instance.counterD = System.currentTimeMillis()
        pendingCallback?.accept(true)
        pendingCallback = null
        timeoutJob?.cancel()
        timeoutJob = null
        return true
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 45)
        private val INSTANCE: Lazy<TimeoutController> =
            lazy { TimeoutController() }
        val instance: TimeoutController
            get() = INSTANCE.value
    }
}
