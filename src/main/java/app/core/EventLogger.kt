package app.core

import android.util.Log
import app.analytics.core2.AnalyticsManager

/**
 * The app's event log: each event, with its parameters, goes to the device log under the tag
 * "EventLogger" and to the batched uploader AnalyticsManager.
 */
object EventLogger {
    private const val TAG = "EventLogger"

    val instance: EventLogger
        get() = this

    fun sendMessage(eventId: String) {
        Log.i(TAG, eventId)
        AnalyticsManager.getInstance().trackEvent(eventId, HashMap())
    }

    fun logEvent(eventId: String, params: Map<String, String>) {
        Log.i(TAG, "$eventId $params")
        AnalyticsManager.getInstance().trackEvent(eventId, HashMap<String, Any>(params))
    }

    fun trackEvent(eventId: String, params: Map<String, String>) {
        logEvent(eventId, params)
    }
}
