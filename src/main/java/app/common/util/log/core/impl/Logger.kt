package app.common.util.log.core.impl

import android.util.Log

/** A logger for one class's tag, writing to the device log. */
class Logger private constructor(private val tag: String) {
    fun log(message: String) {
        Log.d(tag, message)
    }

    companion object {
        @JvmStatic
        fun forClass(tag: String): Logger = Logger(tag)
    }
}
