package app.security.store.flags.once

import app.cache.db.PrefsStore

/** Flags kept in the app's preferences, such as whether an event was already sent. */
object Analytics {

    fun getFlag(key: String, defaultValue: Boolean): Boolean = PrefsStore.getBoolean(key, defaultValue)

    fun setFlag(key: String, value: Boolean) {
        PrefsStore.putBoolean(key, value)
    }
}
