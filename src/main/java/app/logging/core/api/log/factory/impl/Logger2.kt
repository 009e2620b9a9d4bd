package app.logging.core.api.log.factory.impl

import android.util.Log

/** Log lines under one tag. */
class Logger2(private val tag: String) {
    fun log(message: String) {
        Log.i(tag, message)
    }
}
