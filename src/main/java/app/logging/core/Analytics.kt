package app.logging.core

/** A channel that start-up events and codes are logged to. */
interface Analytics {
    fun send(event: String)
    fun sendWithHeaders(event: String, headers: Map<String, String>)
    fun logInfo(code: Int)
    fun logWarning(code: Int)
    fun logError(code: Int)
}
