package app.prefs.store

import android.os.Parcelable
import java.io.Serializable

/**
 * Typed key-value store: PrefsStore keeps it in SharedPreferences, KvStorage in MMKV, AppComponent hands
 * on to a lazily made PrefsStore.
 */
interface PreferenceAccess {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getInt(key: String, defaultValue: Int): Int
    fun getLong(key: String, defaultValue: Long): Long
    fun getFloat(key: String, defaultValue: Float): Float
    fun getDouble(key: String, defaultValue: Double): Double
    fun getString(key: String, defaultValue: String = ""): String
    fun getBytes(key: String): ByteArray?
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T?
    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T?
    fun putBoolean(key: String, value: Boolean)
    fun putInt(key: String, value: Int)
    fun putLong(key: String, value: Long)
    fun putFloat(key: String, value: Float)
    fun putDouble(key: String, value: Double)
    fun putString(key: String, value: String)
    fun putBytes(key: String, bytes: ByteArray)
    fun putParcelable(key: String, value: Parcelable)
    fun putSerializable(key: String, serializable: Serializable)
    fun remove(key: String)
    fun clear()

    companion object Companion2 {
        fun readString(access: PreferenceAccess, key: String): String = access.getString(key, "")
    }
}
