package app.flow.state

import app.core.EventLogger

/** Tracks how a requester's steps end, as events of the app's event logger under the requester's class. */
class RequesterEvents(private val requester: PermissionRequester) {
    fun trackEvent(source: String) {
        EventLogger.trackEvent(source, mapOf("requester" to requester.javaClass.simpleName))
    }
}

fun eventLoggerOf(requester: PermissionRequester): RequesterEvents = RequesterEvents(requester)
