package app.log

import android.util.Log

object Logger2 {
    @JvmStatic
    fun log(message: String) {
        Log.d(Logger2::class.java.simpleName, message)
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
