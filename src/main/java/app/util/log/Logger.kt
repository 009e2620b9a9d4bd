package app.util.log

import android.util.Log

/** Debug lines of the fragment results to the device log. */
object Logger {
    private const val TAG = "Logger"

    @JvmStatic
    fun d(message: String?) {
        Log.d(TAG, message.toString())
    }
}
