package app.activity.flow

import android.util.Log

/** The permission flow's log, written to the device log under one tag. */
class FlowLogger(private val tag: String = FlowLogger::class.java.simpleName) {
    fun log(message: String) {
        Log.d(tag, message)
    }
}
