package app.state

import app.logging.output.core.impl.printer.LogPrinter
import app.text.cipher.decode.util.StringCipher
import com.text.codec.util.StringDecoder

object Logger2 {

    init {
        StringDecoder.decode(byteArrayOf(), 99)
    }

    fun logTagged(tag: String, message: String) {
        if (AppState.initialized) {
            LogPrinter.warn(tag, message)
        }
    }

    fun logInfo(message: String) {
        if (AppState.initialized) {
            LogPrinter.info(StringDecoder.decode(byteArrayOf(), 215), message)
        }
    }

    fun logWarning(message: String) {
        if (AppState.initialized) {
            LogPrinter.warn(StringCipher.decode(byteArrayOf(), 23), message)
        }
    }

    fun logError(tag: String, message: String) {
        if (AppState.initialized) {
            LogPrinter.debug(tag, message)
        }
    }

    fun logDebug(message: String) {
        if (AppState.initialized) {
            LogPrinter.debug(StringCipher.decode(byteArrayOf(), 112), message)
        }
    }
}
