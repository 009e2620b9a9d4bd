package app.base.framework.common.util.log

import android.util.Log

/** Debug log of the app's start-up steps. */
object Logger2 {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
