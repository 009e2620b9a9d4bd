package app.net.session.handler

import app.log.pretty.PrettyLogger
import app.network.http.HttpScope
import app.text.decode.StringDecoder.Decoder
import ad.text.format.TextHelper
import app.ui.title.TitleStore
import com.core.text.codec.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

abstract class Analytics {

    companion object {
        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), 96)
    }

    // Pending delayed task, kept so it can be cancelled
    private var job: Job? = null

    fun scheduleDelayed(delayMillis: Long) {
        PrettyLogger.log(TitleStore, Decoder.decode(byteArrayOf(), 22), TextHelper.appendBytesLongAndGet(byteArrayOf(), 75, StringBuilder(), delayMillis))

        // cancel any existing task
        job?.cancel()

        if (delayMillis <= 0) return // nothing to do for negative/zero

        job = HttpScope.scope.launch {
            delay(delayMillis)
            PrettyLogger.log(TitleStore,Decoder.decode(byteArrayOf(), 11),StringDecoder.decode(byteArrayOf(), 4))
            onDelayElapsed()
        }
    }

    abstract fun onDelayElapsed()

    /** Cancels the pending delayed task, if there is one. */
    fun cancelPending() {
        if (job == null) return
        PrettyLogger.log(TitleStore,Decoder.decode(byteArrayOf(), 23),Decoder.decode(byteArrayOf(), 103))
        job?.cancel()
        job = null
    }
}
