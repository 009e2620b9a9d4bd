package app.cache.log

import android.util.Log
import app.logging.LogFactory

/** Loggers by tag for the background work, and its plain log line. */
object LogManager {
    private const val TAG = "LogManager"

    fun getInstance(tag: String): LogFactory.Logger = LogFactory.getLogger(tag)

    fun log(message: String) {
        Log.i(TAG, message)
    }
}
