package app.analytics.impl.logging

import app.log.pretty.PrettyLogger

/** The logger a log line goes to; DEFAULT is the shared default logger. */
object LogCategory {
    @JvmField
    val DEFAULT: PrettyLogger = PrettyLogger
}
