package app.util.log

import android.util.Log

/** The start-up log: lines to the device log under one tag, or under the tag given. */
object Logger2 {
    private const val TAG = "AppStartup"

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun errorWithThrowable(throwable: Throwable?, message: String) {
        Log.e(TAG, message, throwable)
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }
}
