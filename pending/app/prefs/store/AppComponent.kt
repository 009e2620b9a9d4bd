package app.prefs.store

import android.os.Parcelable
import app.timesync.core.LazyHolder
import com.strings.codec.StringDecoder
import java.io.Serializable

class AppComponent : LazyHolder<PreferenceAccess>(), PreferenceAccess {
    override fun compute(): PreferenceAccess = PrefsStore()

    override fun putDouble(key: String, value: Double) {
        value.let { getValue().putDouble(key, it) }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getValue().getBoolean(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return getValue().getFloat(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return getValue().getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return getValue().getLong(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String): String {
        return getValue().getString(key, defaultValue)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        return getValue().putParcelable(key, value)
    }

    override fun clear() {
        getValue().clear()
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return getValue().getParcelable(key, clazz)
    }

    override fun putLong(key: String, value: Long) {
        value.let { getValue().putLong(key, it) }
    }

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        return getValue().getSerializable(key, clazz)
    }

    override fun putSerializable(key: String, serializable: Serializable) {
        return getValue().putSerializable(key, serializable)
    }

    override fun putInt(key: String, value: Int) {
        value.let { getValue().putInt(key, it) }
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return getValue().getDouble(key, defaultValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        value.let { getValue().putBoolean(key, it) }
    }

    override fun putString(key: String, value: String) {
        return getValue().putString(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        value.let { getValue().putFloat(key, it) }
    }

    override fun remove(key: String) {
        getValue().remove(key)
    }

    override fun getBytes(key: String): ByteArray? {
        return getValue().getBytes(key)
    }

    override fun putBytes(key: String, bytes: ByteArray) {
        getValue().putBytes(key, bytes)
    }

    companion object {
        private val instance: AppComponent by lazy {
            AppComponent()
        }

        @JvmField
        val prefsFileName: String = StringDecoder.decode(byteArrayOf(), 98)

        @JvmStatic
        fun getInstance(): AppComponent = instance
    }
}
