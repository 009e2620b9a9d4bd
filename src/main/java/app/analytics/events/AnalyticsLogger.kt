/*
 * Writes one log line per ad lifecycle callback, such as buffering, shown, clicked, error or
 * dismissed. Each override builds two strings and passes them to Logger.log. Each string comes
 * from StringCipher.decode or StringDecoder.decode, applied to a byte array and an integer. The
 * methods share no state and can be called in any order. The passed RequestConfig never reaches
 * the output.
 */
package app.analytics.events

import app.ads.nativead.data.RequestConfig
import app.security.strings.cipher.impl.StringCipher
import app.utils.logging.core.output.console.Logger
import com.text.codec.runtime.StringDecoder

/**
 * The class is open, so a subclass can override single callbacks and keep the rest as they are.
 */
open class AnalyticsLogger : AnalyticsListener {
    /**
     * Which decoder builds each argument changes from method to method, so a change to one decoder
     * touches only the calls that use it.
     */
    override fun logBuffering(requestConfig: RequestConfig) {
        Logger.log(StringCipher.decode(byteArrayOf(), 252), StringCipher.decode(byteArrayOf(), 112))
    }

    override fun logShown(requestConfig: RequestConfig) {
        Logger.log(StringDecoder.decode(byteArrayOf(), 157), StringDecoder.decode(byteArrayOf(), 200))
    }

    override fun logHidden(requestConfig: RequestConfig) {
        Logger.log(StringDecoder.decode(byteArrayOf(), 62), StringCipher.decode(byteArrayOf(), 191))
    }

    override fun logClicked(requestConfig: RequestConfig) {
        Logger.log(StringCipher.decode(byteArrayOf(), 118), StringCipher.decode(byteArrayOf(), 184))
    }

    override fun logSkipped(requestConfig: RequestConfig) {
        Logger.log(StringCipher.decode(byteArrayOf(), 254), StringCipher.decode(byteArrayOf(), 3))
    }

    override fun logCompleted(requestConfig: RequestConfig) {
        Logger.log(StringCipher.decode(byteArrayOf(), 115), StringCipher.decode(byteArrayOf(), 129))
    }

    override fun logError(requestConfig: RequestConfig) {
        Logger.log(StringDecoder.decode(byteArrayOf(), 233), StringCipher.decode(byteArrayOf(), 107))
    }

    override fun logLoaded(requestConfig: RequestConfig) {
        Logger.log(StringDecoder.decode(byteArrayOf(), 136), StringDecoder.decode(byteArrayOf(), 137))
    }

    override fun logStarted(requestConfig: RequestConfig) {
        Logger.log(StringDecoder.decode(byteArrayOf(), 39), StringDecoder.decode(byteArrayOf(), 41))
    }

    override fun logPaused(requestConfig: RequestConfig) {
        Logger.log(StringCipher.decode(byteArrayOf(), 109), StringCipher.decode(byteArrayOf(), 37))
    }

    /**
     * The first argument repeats logError's first call exactly, StringDecoder with 233, so both
     * events begin with the same decoded value.
     */
    override fun logResumed(requestConfig: RequestConfig) {
        Logger.log(StringDecoder.decode(byteArrayOf(), 233), StringDecoder.decode(byteArrayOf(), 255))
    }

    override fun logStopped(requestConfig: RequestConfig) {
        Logger.log(StringCipher.decode(byteArrayOf(), 2), StringCipher.decode(byteArrayOf(), 6))
    }

    override fun logRetry(requestConfig: RequestConfig) {
        Logger.log(StringDecoder.decode(byteArrayOf(), 68), StringDecoder.decode(byteArrayOf(), 197))
    }

    override fun logDismissed(requestConfig: RequestConfig) {
        Logger.log(StringCipher.decode(byteArrayOf(), 126), StringDecoder.decode(byteArrayOf(), 78))
    }

    companion object {
        /**
         * Built once, when the companion object is first initialized, and not on each log call.
         */
        private val TAG = StringDecoder.decode(byteArrayOf(), 36)
    }
}
