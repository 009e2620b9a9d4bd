package app.common.util.core.log.simple

import android.util.Log

/** Plain lines to the device log. */
object Logger {
    @JvmStatic
    fun info(message: String) {
        Log.i("Logger", message)
    }
}
