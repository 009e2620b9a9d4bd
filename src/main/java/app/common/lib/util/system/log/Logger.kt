package app.common.lib.util.system.log

import android.util.Log

/** The SDK's log: plain lines to the device log, one tag each. */
object Logger {
    private const val TAG = "AdSdk"

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun logMessage(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun getLogger(tag: String): TagLogger = TagLogger(tag)

    class TagLogger(private val tag: String) {
        fun logDebug(message: String) = Log.d(tag, message)
        fun logInfo(message: String) = Log.i(tag, message)
        fun warn(message: String) = Log.w(tag, message)
        fun logError(message: String) = Log.e(tag, message)
    }
}
