/*
 * Stores typed values in a single SharedPreferences file that is opened on first use from the
 * application context. Each write goes through one shared editor and is committed with apply.
 * Doubles are stored as decimal strings, byte arrays as ISO-8859-1 strings, and Parcelable or
 * Serializable values as JSON from GsonHelper. The getters undo these encodings and return the
 * caller's default, or null, when the stored text is empty or cannot be parsed.
 */
package app.prefs.store

import ad.text.decode.TextDecoder
import ad.text.format.StringBuilderDecoder
import android.content.SharedPreferences
import android.os.Parcelable
import app.crypto.aes.AppContextHolder
import app.crypto.aes.DefaultLogger
import app.crypto.aes.GsonHelper
import app.log.pretty.PrettyLogger
import com.string.codec.StringDecoder
import java.io.Serializable

/**
 * PrefsStore - preference access implementation backed by SharedPreferences.
 */
class PrefsStore : PreferenceAccess {

    /**
     * Lazy, so nothing touches storage until the first read or write; mode 0 is
     * Context.MODE_PRIVATE.
     */
    private val preferencesLazy = lazy {
        AppContextHolder.getApplication().getSharedPreferences(StringDecoder.decode(
                byteArrayOf(), 153), 0)
    }
    /**
     * A single editor is reused for every write, and each apply commits everything staged on it so
     * far.
     */
    private val editorLazy = lazy { preferences.edit() }

    private val preferences: SharedPreferences
        get() = preferencesLazy.value

    private val editor: SharedPreferences.Editor
        get() = editorLazy.value

    override fun putDouble(key: String, value: Double) {
        // Stored as text, for example 1.5 becomes "1.5", so only getDouble can read it back and
        // getFloat cannot.
        putString(key, value.toString())
    }

    override fun getBoolean(key: String, def: Boolean): Boolean {
        return preferences.getBoolean(key, def)
    }

    override fun getFloat(key: String, def: Float): Float {
        return preferences.getFloat(key, def)
    }

    override fun getInt(key: String, def: Int): Int {
        return preferences.getInt(key, def)
    }

    override fun getLong(key: String, def: Long): Long {
        return preferences.getLong(key, def)
    }

    override fun getString(key: String, def: String): String {
        // The platform getter is nullable, and the elvis operator keeps this method's result
        // non-null.
        return preferences.getString(key, def) ?: def
    }

    override fun putParcelable(key: String, value: Parcelable) {
        val jsonString = GsonHelper.toJson3(value)
        // When toJson3 yields null, nothing is written; an error is logged with the value appended
        // to the message.
        if (jsonString != null) {
            putString(key, jsonString)
        } else {
            PrettyLogger.logError(
                DefaultLogger.instance, StringDecoder.decode(byteArrayOf(), 123), StringBuilderDecoder.TextHelper.appendBytesOnly(
                byteArrayOf(), 154, StringBuilder().append(TextDecoder.decode(byteArrayOf(), 160)).append(value)))
        }
    }

    override fun clear() {
        // Removes every key in this preferences file, not only keys written through this class.
        editor.clear().apply()
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        // GsonHelper parses the JSON text into an instance of clazz, and the result may be null.
        val jsonString = PreferenceAccess.Companion2.readString(this, key)
        return GsonHelper.fromJsonClass(jsonString, clazz)
    }

    override fun putLong(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        val jsonString = PreferenceAccess.Companion2.readString(this, key)
        return GsonHelper.fromJsonClass(jsonString, clazz)
    }

    override fun putSerializable(key: String, value: Serializable) {
        val jsonString = GsonHelper.toJson3(value)
        if (jsonString != null) {
            putString(key, jsonString)
        } else {
            PrettyLogger.logError(
                DefaultLogger.instance, TextDecoder.decode(byteArrayOf(), 43), StringBuilderDecoder.TextHelper.appendBytesOnly(
                byteArrayOf(), 190, StringBuilder().append(TextDecoder.decode(byteArrayOf(), 216)).append(value)))
        }
    }

    override fun putInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    override fun putBytes(key: String, value: ByteArray) {
        putString(key, String(value, Charsets.ISO_8859_1))
    }

    override fun getDouble(key: String, def: Double): Double {
        val valueString = getString(key, "")
        // An absent key reads as "" and falls through to def, as does unparsable text such as
        // "abc".
        if (valueString.isNotEmpty()) {
            val value = valueString.toDoubleOrNull()
            if (value != null) return value
        }
        return def
    }

    override fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    override fun getBytes(key: String): ByteArray? {
        val valueString = getString(key, "")
        // An empty array was stored as "" and therefore reads back as null, the same as a missing
        // key.
        return if (valueString.isNotEmpty()) valueString.toByteArray(Charsets.ISO_8859_1) else null
    }

    override fun putString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    override fun putFloat(key: String, value: Float) {
        editor.putFloat(key, value).apply()
    }

    override fun remove(key: String) {
        editor.remove(key).apply()
    }

    companion object {
        /**
         * Exposed as a plain static field for Java callers.
         */
        @JvmField
        val storageKey: String = StringDecoder.decode(byteArrayOf(), 167)
        private val tagValue: String = StringDecoder.decode(byteArrayOf(), 249)
    }
}
