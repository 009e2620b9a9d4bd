package app.lib.util.log.core.impl

import android.util.Log

object Logger2 {
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
