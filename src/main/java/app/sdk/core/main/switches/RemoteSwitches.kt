package app.sdk.core.main.switches

import app.cache.db.PrefsStore

/** On/off switches that the remote config sets, kept in PrefsStore. */
object RemoteSwitches {
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = PrefsStore.getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = PrefsStore.putBoolean(key, value)
}
