/*
 * Turns analytics events and numeric codes into SessionHolder info entries, each method pairing
 * its own decoded tag with a prefixed message. Warnings and errors also go through info, so only
 * the tag and text differ.
 */
package app.logging.core

import app.session.SessionHolder
import app.text.codec.strings.runtime.StringDecoder
import ad.text.format.TextHelper

class LogSink : Analytics {
	override fun send(event: String) {
		SessionHolder.info(
			StringDecoder.decode(byteArrayOf(), 213),
			TextHelper.appendBytesStringReturn(byteArrayOf(), 217, StringBuilder(), event)
		)
	}

	/**
	 * Builds one line: prefix plus event, then a separator, then the headers map in its toString
	 * form.
	 */
	override fun sendWithHeaders(event: String, headers: Map<String, String>) {
		val logTag = StringDecoder.decode(byteArrayOf(), 5)
		val builder = StringBuilder()
		TextHelper.appendBytesStringAlt(byteArrayOf(), 154, builder, event)
		SessionHolder.info(
			logTag,
			builder
				.append(StringDecoder.decode(byteArrayOf(), 249))
				.append(headers)
				.toString()
		)
	}

	override fun logInfo(code: Int) {
		SessionHolder.info(
			StringDecoder.decode(byteArrayOf(), 197),
			TextHelper.appendBytesIntReturn(byteArrayOf(), 243, StringBuilder(), code)
		)
	}

	/**
	 * Uses the com.guard decoder, fully qualified because the imported StringDecoder is a
	 * different class with the same name.
	 */
	override fun logWarning(code: Int) {
		SessionHolder.info(
			com.guard.runtime.text.StringDecoder.decode(byteArrayOf(), 29),
			TextHelper.appendBytesIntReturn(byteArrayOf(), 74, StringBuilder(), code)
		)
	}

	override fun logError(code: Int) {
		SessionHolder.info(
			StringDecoder.decode(byteArrayOf(), 1),
			TextHelper.appendBytesIntReturn(byteArrayOf(), 206, StringBuilder(), code)
		)
	}

	companion object {
		@JvmField
		val tag = StringDecoder.decode(byteArrayOf(), 90)
	}
}
