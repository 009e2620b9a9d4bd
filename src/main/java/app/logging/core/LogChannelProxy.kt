/*
 * Routes analytics calls through one shared proxy so the LogSink doing the writing is built only
 * on demand; the companion's instance uses Kotlin's default synchronized lazy, so all callers get
 * the same proxy.
 */
package app.logging.core

import app.timesync.core.LazyHolder
import com.guard.runtime.text.StringDecoder

// Forwards every call to the lazily created LogSink.
class LogChannelProxy : LazyHolder<Analytics>(), Analytics {
	/**
	 * Supplies the delegate for LazyHolder; each method below reaches it through value.
	 */
	override fun compute(): Analytics {
		return LogSink()
	}

	override fun send(event: String) = value.send(event)
	override fun sendWithHeaders(event: String, headers: Map<String, String>) = value.sendWithHeaders(event, headers)
	override fun logInfo(code: Int) = value.logInfo(code)
	override fun logWarning(code: Int) = value.logWarning(code)
	override fun logError(code: Int) = value.logError(code)

	companion object {
		@JvmField
		val tag = StringDecoder.decode(byteArrayOf(), 111)

		private val lazyInstance = lazy { LogChannelProxy() }

		@JvmStatic
		val instance: LogChannelProxy get() = lazyInstance.value
	}
}
