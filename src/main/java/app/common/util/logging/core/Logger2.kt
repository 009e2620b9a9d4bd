package app.common.util.logging.core

import android.util.Log

object Logger2 {
    fun logWithTag(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun log(message: String) {
        Log.d(Logger2::class.java.simpleName, message)
    }
}
