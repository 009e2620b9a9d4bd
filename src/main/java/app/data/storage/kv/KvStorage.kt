/*
 * Implements PreferenceAccess on one MMKV instance, opened lazily under an id from StringDecoder.
 * Primitive, string, Parcelable and byte values map straight to MMKV encode and decode calls with
 * the caller's default. Serializable values are stored as JSON strings through GsonHelper and read
 * back through getString.
 */
package app.data.storage.kv

import android.os.Parcelable
import app.crypto.aes.GsonHelper
import app.prefs.store.PreferenceAccess
import com.text.codec.strings.StringDecoder
import com.tencent.mmkv.MMKV
import java.io.Serializable

class KvStorage : PreferenceAccess {

    private val mmkv by lazy { MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(),235)) }

    override fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    override fun getInt(key: String, default: Int): Int {
        return mmkv.decodeInt(key, default)
    }

    override fun putFloat(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    override fun getFloat(key: String, default: Float): Float {
        return mmkv.decodeFloat(key, default)
    }

    override fun putDouble(key: String, value: Double) {
        mmkv.encode(key, value)
    }

    override fun getDouble(key: String, default: Double): Double {
        return mmkv.decodeDouble(key, default)
    }

    override fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    override fun getLong(key: String, default: Long): Long {
        return mmkv.decodeLong(key, default)
    }

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    override fun getBoolean(key: String, default: Boolean): Boolean {
        return mmkv.decodeBool(key, default)
    }

    override fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    override fun getString(key: String, default: String): String {
        // decodeString is nullable, so a missing key still yields the caller's default instead of
        // null.
        return mmkv.decodeString(key, default) ?: default
    }

    override fun putParcelable(key: String, value: Parcelable) {
        mmkv.encode(key, value)
    }

    override fun <T : Parcelable> getParcelable(
        key: String,
        clazz: Class<T>
    ): T? {
        return mmkv.decodeParcelable(key, clazz)
    }

    override fun putBytes(key: String, value: ByteArray) {
        mmkv.encode(key, value)
    }

    override fun getBytes(key: String): ByteArray? {
        return mmkv.decodeBytes(key)
    }

    override fun putSerializable(key: String, value: Serializable) {
        val gson = GsonHelper.toJson3(value)
        // A null or empty JSON result writes nothing, so any value already stored under key stays
        // in place.
        if (!gson.isNullOrEmpty())
            putString(key, gson)
    }

    override fun <T : Serializable> getSerializable(
        key: String,
        clazz: Class<T>
    ): T? {
        // This uses getString's single-argument form, so the default comes from PreferenceAccess.
        // GsonHelper decides what a missing or malformed string turns into.
        val s = getString(key)
        return GsonHelper.fromJsonClass(s, clazz)
    }

    override fun remove(key: String) {
        mmkv.remove(key)
    }

    override fun clear() {
        // clearAll wipes every key in this MMKV instance, including keys not written through this
        // class.
        mmkv.clearAll()
    }
}
