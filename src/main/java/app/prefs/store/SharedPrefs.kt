package app.prefs.store

import android.os.Parcelable
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * A convenience object that provides access to shared preferences with
 * type-safe methods for different primitive types and complex objects.
 */
object SharedPrefs {

    /**
     * Retrieves a Boolean value from preferences.
     */
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return PreferenceStore.instance.defaultStore().getBoolean(key, defaultValue)
    }
    
    /**
     * Stores a Boolean value in preferences.
     */
    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        PreferenceStore.instance.defaultStore().putBoolean(key, value)
    }
    
    /**
     * Retrieves a String value from preferences.
     */
    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        return PreferenceStore.instance.defaultStore().getString(key, defaultValue)
    }
    
    /**
     * Stores a String value in preferences.
     */
    @JvmStatic
    fun putString(key: String, value: String) {
        PreferenceStore.instance.defaultStore().putString(key, value)
    }
    
    /**
     * Retrieves an Int value from preferences.
     */
    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {
        return PreferenceStore.instance.defaultStore().getInt(key, defaultValue)
    }
    
    /**
     * Stores an Int value in preferences.
     */
    @JvmStatic
    fun putInt(key: String, value: Int) {
        PreferenceStore.instance.defaultStore().putInt(key, value)
    }
    
    /**
     * Retrieves a Long value from preferences.
     */
    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long {
        return PreferenceStore.instance.defaultStore().getLong(key, defaultValue)
    }
    
    /**
     * Stores a Long value in preferences.
     */
    @JvmStatic
    fun putLong(key: String, value: Long) {
        PreferenceStore.instance.defaultStore().putLong(key, value)
    }
    
    /**
     * Retrieves a Float value from preferences.
     */
    @JvmStatic
    fun getFloat(key: String, defaultValue: Float): Float {
        return PreferenceStore.instance.defaultStore().getFloat(key, defaultValue)
    }
    
    /**
     * Stores a Float value in preferences.
     */
    @JvmStatic
    fun putFloat(key: String, value: Float) {
        PreferenceStore.instance.defaultStore().putFloat(key, value)
    }
    
    /**
     * Retrieves a Double value from preferences.
     */
    @JvmStatic
    fun getDouble(key: String, defaultValue: Double): Double {
        return PreferenceStore.instance.defaultStore().getDouble(key, defaultValue)
    }
    
    /**
     * Stores a Double value in preferences.
     */
    @JvmStatic
    fun putDouble(key: String, value: Double) {
        PreferenceStore.instance.defaultStore().putDouble(key, value)
    }
    
    /**
     * Retrieves a byte array from preferences.
     */
    @JvmStatic
    fun getBytes(key: String): ByteArray {
        return PreferenceStore.instance.defaultStore().getBytes(key) ?: ByteArray(0)
    }
    
    /**
     * Stores a byte array in preferences.
     */
    @JvmStatic
    fun putBytes(key: String, value: ByteArray) {
        PreferenceStore.instance.defaultStore().putBytes(key, value)
    }
    
    /**
     * Retrieves a serializable object from preferences.
     */
    @JvmStatic
    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        return PreferenceStore.instance.defaultStore().getSerializable(key, clazz)
    }
    
    /**
     * Stores a serializable object in preferences.
     */
    @JvmStatic
    fun putSerializable(key: String, serializable: Serializable) {
        PreferenceStore.instance.defaultStore().putSerializable(key, serializable)
    }
    
    /**
     * Retrieves a parcelable object from preferences.
     */
    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return PreferenceStore.instance.defaultStore().getParcelable(key, clazz)
    }
    
    /**
     * Stores a parcelable object in preferences.
     */
    @JvmStatic
    fun putParcelable(key: String, parcelable: Parcelable) {
        PreferenceStore.instance.defaultStore().putParcelable(key, parcelable)
    }
    
    /**
     * Removes a key-value pair from preferences.
     */
    @JvmStatic
    fun remove(key: String) {
        PreferenceStore.instance.defaultStore().remove(key)
    }
    
    /**
     * Clears all preferences.
     */
    @JvmStatic
    fun clear() {
        PreferenceStore.instance.defaultStore().clear()
    }
}
