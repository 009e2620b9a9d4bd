/*
 * Implements PreferenceStore over one MMKV store. The store is opened on first use by mmkvWithID,
 * with an ID from StringDecoder and mode 2. Every getter and setter goes through getMmkv, so the
 * first call to any of them opens the store. Getters pass the caller's default straight to MMKV.
 */
package app.prefs.store2

import app.strings.codec.core.ByteStringDecoder
import com.runtime.text.decode.StringDecoder
import com.tencent.mmkv.MMKV

class MmkvPreferences : PreferenceStore {

    private val mmkvLazy = lazy {
        MMKV.mmkvWithID(
            StringDecoder.decode(byteArrayOf(), 144),
            2 // multi-process mode
        )
    }

    /**
     * Exposes the opened MMKV so callers can use keys or types that PreferenceStore does not
     * cover.
     */
    fun getMmkv(): MMKV = mmkvLazy.value

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getMmkv().decodeBool(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return getMmkv().decodeInt(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String): String {
        // decodeString returns a nullable String, so the elvis keeps the non-null return type.
        return getMmkv().decodeString(key, defaultValue) ?: defaultValue
    }

    override fun putInt(key: String, value: Int) {
        getMmkv().encode(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        getMmkv().encode(key, value)
    }

    override fun putString(key: String, value: String) {
        getMmkv().encode(key, value)
    }

    companion object {
        init {
            // Decoded at class load; the result is not used.
            ByteStringDecoder.decode(byteArrayOf(), 160)
        }
    }
}
