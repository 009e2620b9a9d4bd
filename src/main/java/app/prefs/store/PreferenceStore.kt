package app.prefs.store

import app.crypto.aes.GsonHelper

/**
 * The app's default preferences (AppComponent over PrefsStore); objects are kept as their JSON text.
 */
class PreferenceStore private constructor() {

    fun defaultStore(): PreferenceAccess = AppComponent.getInstance()

    fun getString(key: String, defaultValue: String): String = defaultStore().getString(key, defaultValue)

    fun putObject(key: String, value: Any) {
        defaultStore().putString(key, GsonHelper.toJson3(value) ?: "")
    }

    companion object {
        @JvmStatic
        val instance: PreferenceStore by lazy { PreferenceStore() }
    }
}
