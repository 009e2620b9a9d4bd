package app.base.core.platform.logging.api

import android.util.Log

/** A logger writing to the system log under its tag. */
class Logger2 private constructor(private val tag: String) {
    fun info(message: String) {
        Log.i(tag, message)
    }

    fun warn(message: String) {
        Log.w(tag, message)
    }

    fun error(message: String) {
        Log.e(tag, message)
    }

    fun debug(message: String) {
        Log.d(tag, message)
    }

    /** Logs under the given tag, prefixed with this logger's. */
    fun log(subTag: String, message: String) {
        Log.i(tag, "$subTag: $message")
    }

    companion object {
        @JvmStatic
        fun create(tag: String): Logger2 = Logger2(tag)

        /** Reports a throwable to the system log under the given tag. */
        @JvmStatic
        fun report(throwable: Throwable, tag: String) {
            Log.e(tag, throwable.message, throwable)
        }
    }
}
