/*
 * Wraps the default MMKV instance behind typed put and get helpers, creating the instance once
 * when the object is first touched. Every accessor goes through the nullable mmkv field, so reads
 * return their default and writes do nothing whenever it is null.
 */
package app.ui.theme

import android.os.Parcelable
import app.activitystack.AppStackManager
import com.tencent.mmkv.MMKV

object MmkvStore {
    var mmkv: MMKV? = null

    /**
     * If defaultMMKV throws IllegalStateException, the library is initialized with the application
     * context from AppStackManager and the call is retried once; a second failure propagates.
     */
    init {
        mmkv = try {
            MMKV.defaultMMKV()
        } catch (e: IllegalStateException) {
            // Not initialized yet: initialize and retry
            MMKV.oOOoo00o(AppStackManager.appContext)
            MMKV.defaultMMKV()
        }
    }

    fun mmkv(): MMKV? = mmkv

    fun put(key: String, value: Any?) {
        // Values of any other type, including null, are ignored without error and leave the stored
        // entry as it was.
        when (value) {
            is String -> mmkv?.encode(key, value)
            is Int -> mmkv?.encode(key, value)
            is Boolean -> mmkv?.encode(key, value)
            is Float -> mmkv?.encode(key, value)
            is Long -> mmkv?.encode(key, value)
            is Double -> mmkv?.encode(key, value)
            is ByteArray -> mmkv?.encode(key, value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, defaultValue: T): T {
        // Chooses the getter from the runtime type of defaultValue: get("n", 3) reads an Int,
        // while a null default or an unlisted type returns the default without reading.
        return when (defaultValue) {
            is String -> getString(key, defaultValue) as T
            is Int -> getInt(key, defaultValue) as T
            is Boolean -> getBoolean(key, defaultValue) as T
            is Float -> getFloat(key, defaultValue) as T
            is Long -> getLong(key, defaultValue) as T
            is Double -> getDouble(key, defaultValue) as T
            is ByteArray -> getBytes(key) as T
            else -> defaultValue
        }
    }

    fun getString(key: String, defaultValue: String = ""): String {
        return mmkv?.decodeString(key, defaultValue) ?: defaultValue
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return mmkv?.decodeInt(key, defaultValue) ?: defaultValue
    }

    fun remove(key: String) {
        mmkv?.oo0O00O0(key)
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return mmkv?.decodeBool(key, defaultValue) ?: defaultValue
    }

    fun getFloat(key: String, defaultValue: Float = 0f): Float {
        return mmkv?.decodeFloat(key, defaultValue) ?: defaultValue
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return mmkv?.decodeLong(key, defaultValue) ?: defaultValue
    }

    fun getDouble(key: String, defaultValue: Double = 0.0): Double {
        return mmkv?.decodeDouble(key, defaultValue) ?: defaultValue
    }

    fun getBytes(key: String): ByteArray {
        // Missing keys yield an empty array, which is also what get returns for a ByteArray
        // default regardless of its contents.
        return mmkv?.decodeBytes(key) ?: byteArrayOf()
    }

    fun <T : Parcelable> putParcelable(key: String, value: T?) {
        value ?: return
        mmkv?.encode(key, value)
    }

    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return mmkv?.decodeParcelable(key, clazz)
    }

    fun putStringSet(key: String, set: Set<String>?) {
        set ?: return
        mmkv?.encode(key, set)
    }

    fun getStringSet(key: String): Set<String>? {
        return mmkv?.decodeStringSet(key, emptySet())
    }

    fun clear() {
        mmkv?.clearAll()
    }


}
