package sdk.logging.core

/** The SDK's log; its errors go to the listener the app sets. */
object SdkLogger {
    @JvmStatic
    var errorListener: ErrorListener? = null
}
