/*
 * Passes every PreferenceStore call to a delegate, which is created as an MmkvPreferences the
 * first time it is used. No store is opened until a method or load is called. One shared proxy is
 * created lazily in the companion.
 */
package app.prefs.store2

import com.runtime.text.decode.StringDecoder

class PreferencesProxy : PreferenceStore {

    /**
     * Kotlin's lazy is synchronized by default, so threads that call it at the same time on first
     * use share one MmkvPreferences.
     */
    val delegate: PreferenceStore by lazy {
        MmkvPreferences()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return delegate.getBoolean(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return delegate.getInt(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String): String {
        return delegate.getString(key, defaultValue)
    }

    override fun putInt(key: String, value: Int) {
        delegate.putInt(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        delegate.putBoolean(key, value)
    }

    override fun putString(key: String, value: String) {
        delegate.putString(key, value)
    }

    /** The store behind the proxy. */
    fun load(): PreferenceStore = delegate

    companion object {
        /**
         * Lets Java callers write PreferencesProxy.getInstance() without going through Companion.
         */
        @JvmStatic
        val instance: PreferencesProxy by lazy { PreferencesProxy() }

        init {
            // Decoded at class load; the result is not used.
            StringDecoder.decode(byteArrayOf(), 150)
        }
    }
}
