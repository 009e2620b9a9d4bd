package app.base.common.state

import android.util.Log

/** The app's info log, as the weather icon binding calls it. */
object AppLogger {
    fun logInfo(message: String) {
        Log.i(AppLogger::class.java.simpleName, message)
    }
}
