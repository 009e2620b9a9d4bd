package app.message.hub.core.event.channel

import app.core.EventLogger

/** Named event channels: each sends its events through the app's event log under its name. */
object MessageHub {
    class Logger2 internal constructor(private val channel: String) {
        fun trackEvent(event: String) {
            EventLogger.logEvent(channel, mapOf(channel to event))
        }
    }

    @JvmStatic
    fun create(channel: String): Logger2 = Logger2(channel)
}
