/*
 * Wraps one Logger2 instance and forwards messages at info, warn, error and debug levels, each
 * joining the tag and message with a single space before passing them on.
 */
package app.crash2

import app.base.core.platform.logging.api.Logger2
import app.text.decoding.core.bytes.Decoder

object AppLog {
    /** The log itself, as its callers reach it. */
    val instance: AppLog get() = this

    val logger = Logger2.create(Decoder.decode(byteArrayOf(), 66))

    fun logInfo(tag: String, message: String) {
        logger.info("$tag $message")
    }

    fun logWarn(tag: String, message: String) {
        logger.warn("$tag $message")
    }

    fun logError(tag: String, message: String) {
        logger.error("$tag $message")
    }

    /**
     * Alias that goes through the debug level, so it behaves exactly like logDebug.
     */
    fun log(tag: String, message: String) = logDebug(tag, message)

    fun logDebug(tag: String, message: String) {
        logger.debug("$tag $message")
    }
}
