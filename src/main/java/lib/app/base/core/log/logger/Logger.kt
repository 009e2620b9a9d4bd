package lib.app.base.core.log.logger

import android.util.Log

/** Debug log lines under one tag. */
class Logger private constructor(private val tag: String) {

    fun log(message: String) {
        Log.d(tag, message)
    }

    companion object {
        @JvmStatic
        fun tag(tag: String) = Logger(tag)
    }
}
