package app.network.log

import android.util.Log

object Logger2 {
    private const val TAG = "Logger2"

    fun interface Handler {
        fun log(message: String)
    }

    private val defaultHandler = Handler { Log.d(TAG, it) }

    fun getDefault(): Handler = defaultHandler

    fun warn(message: String) {
        Log.w(TAG, message)
    }

    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }
}
