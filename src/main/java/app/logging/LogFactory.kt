package app.logging

import android.util.Log

/** Loggers by tag, writing to the device log. */
object LogFactory {
    fun getLogger(tag: String): Logger = Logger(tag)

    class Logger(private val tag: String) {
        fun debug(message: String) { Log.d(tag, message) }
        fun info(message: String) { Log.i(tag, message) }
        fun warn(message: String) { Log.w(tag, message) }
        fun error(message: String) { Log.e(tag, message) }
    }
}
