/*
 * Declares keyed get and put methods for boolean, int and string values, where each getter takes a
 * default from the caller. MmkvPreferences and PreferencesProxy implement it.
 */
package app.prefs.store2

/**
 * PreferenceStore - typed preference storage.
 */
interface PreferenceStore {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun getInt(key: String, defaultValue: Int): Int

    fun getString(key: String, defaultValue: String): String

    fun putInt(key: String, value: Int)

    fun putBoolean(key: String, value: Boolean)

    fun putString(key: String, value: String)
}
