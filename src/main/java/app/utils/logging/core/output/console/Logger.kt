package app.utils.logging.core.output.console

import android.util.Log

/** Console log of the ad listeners. */
object Logger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
