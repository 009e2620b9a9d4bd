package sdk.logging.core

/** Hears the errors the SDK logs. */
interface ErrorListener {
    fun e(message: String?, exception: Exception?)
}
