/*
 * Keeps one shared set of request headers and an optional AsyncLoader, reached only through
 * getSharedInstance since the constructor is private. Header mutators return this for chaining;
 * replaceHeaders clears first, while the add methods overwrite matching keys.
 */
package app.logging.core

import androidx.collection.ArrayMap
import com.guard.runtime.text.StringDecoder

class RequestBuilder private constructor() {
	private var handler: AsyncLoader? = null
	private val headers: MutableMap<String, String> = ArrayMap()

	/**
	 * Returns the live map itself, so later header changes show through it.
	 */
	val requestHeaders: Map<String, String>
		get() = headers

	fun setHandler(handler: AsyncLoader) {
		this.handler = handler
	}

	val asyncLoader: AsyncLoader?
		get() = handler

	fun replaceHeaders(map: Map<String, String>): RequestBuilder {
		headers.clear()
		headers.putAll(map)
		return this
	}

	fun addHeaders(map: Map<String, String>): RequestBuilder {
		headers.putAll(map)
		return this
	}

	fun addHeader(key: String, value: String): RequestBuilder {
		headers[key] = value
		return this
	}

	companion object {
		@JvmField
		val tag = StringDecoder.decode(byteArrayOf(), 103)

		private val lazyInstance = lazy { RequestBuilder() }

		@JvmStatic
		fun getSharedInstance(): RequestBuilder = lazyInstance.value
	}
}
