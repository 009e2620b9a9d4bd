package app.core

/** Sends the SDK's statistics events, by name, through the app's event log. */
object StatReporter {
    @JvmStatic
    fun sendMessage(event: String) = EventLogger.sendMessage(event)
}
