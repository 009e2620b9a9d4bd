package app.base.core.util.log.impl

import android.util.Log

/** Log of the default ad delegate. */
object Logger2 {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
