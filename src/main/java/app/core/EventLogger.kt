package app.core

import android.util.Log

/**
 * The app's event log: each event, with its parameters, goes to the device log under the tag
 * "EventLogger".
 */
object EventLogger {
    private const val TAG = "EventLogger"

    val instance: EventLogger
        get() = this

    fun sendMessage(eventId: String) {
        Log.i(TAG, eventId)
    }

    fun logEvent(eventId: String, params: Map<String, String>) {
        Log.i(TAG, "$eventId $params")
    }

    fun trackEvent(eventId: String, params: Map<String, String>) {
        logEvent(eventId, params)
    }
}
