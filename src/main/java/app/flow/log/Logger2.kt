package app.flow.log

import android.util.Log

/** Log lines of the app's state flows, under a given tag or this logger's own. */
object Logger2 {

    class Channel(private val tag: String) {
        fun print(message: String) {
            Log.d(tag, message)
        }
    }

    @JvmStatic
    fun withTag(tag: String): Channel = Channel(tag)

    @JvmStatic
    fun log(message: String) {
        Log.d("Logger2", message)
    }
}
