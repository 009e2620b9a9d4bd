package support.logging.util.core.output.impl

import android.util.Log

object Logger2 {
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun log(message: String) {
        Log.d(Logger2::class.java.simpleName, message)
    }
}
