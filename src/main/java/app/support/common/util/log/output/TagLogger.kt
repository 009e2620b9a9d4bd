package app.support.common.util.log.output

import android.util.Log

object TagLogger {
    fun logTagged(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun logException(tag: String, message: String, e: Throwable) {
        Log.e(tag, message, e)
    }
}
