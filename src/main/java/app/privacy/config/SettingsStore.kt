package app.privacy.config

import app.cache.db.PrefsStore

/** The privacy config's stored values: the expiry last applied and its flags. */
object SettingsStore {
    private const val KEY_TIME = "privacy_expiry"
    private const val KEY_B = "privacy_passed"
    private const val KEY_C = "privacy_blocked"
    private const val KEY_D = "privacy_enabled"

    fun setTimestamp(time: Long) {
        PrefsStore.putLong(KEY_TIME, time)
    }

    fun getTimestamp(): Long = PrefsStore.getLong(KEY_TIME, 0L)

    fun isFlagBEnabled(): Boolean = PrefsStore.getBoolean(KEY_B, false)

    fun setFlagBEnabled(flag: Boolean) {
        PrefsStore.putBoolean(KEY_B, flag)
    }

    fun isFlagCEnabled(): Boolean = PrefsStore.getBoolean(KEY_C, false)

    fun setFlagCEnabled(flag: Boolean) {
        PrefsStore.putBoolean(KEY_C, flag)
    }

    fun isFlagDEnabled(): Boolean = PrefsStore.getBoolean(KEY_D, true)

    fun setFlagDEnabled(flag: Boolean) {
        PrefsStore.putBoolean(KEY_D, flag)
    }
}
