package app.sdk.ads.core

/** Request flags of the app's API calls. */
object RequestKeys {
    /** The app config is asked for unencrypted: its answer goes straight to Gson, with no decrypting step. */
    @JvmStatic
    fun appConfigKey(): Boolean = false
}
