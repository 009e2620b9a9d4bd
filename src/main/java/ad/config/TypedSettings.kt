/*
 * Turns entries of the SettingsHolder parameter map into longs, ints, floats, doubles, booleans
 * and JSON string lists. Each value is read as a string and parsed when asked for. A missing,
 * empty or unparsable entry returns the caller's default, or null for lists. The getters that take
 * no key first compute their key through a decoder call, then pass it to the keyed helpers with a
 * fixed fallback.
 */
package ad.config

import app.crypto.aes.GsonHelper
import com.guard.text.codec.StringDecoder
import app.common.text.codec.runtime.Decoder
import app.core.AdSdk as AppInfo
import com.google.gson.reflect.TypeToken as TypeHolder

object TypedSettings {

    @JvmStatic
    val instance: TypedSettings get() = this

    fun getLongDefault(default: Long = 0L): Long =
        getLongValue(StringDecoder.decode(byteArrayOf(), 12), default)

    fun getString(key: String): String = SettingsHolder.getSettings()?.get(key) ?: ""

    fun getBoolean(key: String, def: Boolean = false): Boolean = getIntValue(key, if (def) 1 else 0) != 0

    fun getFloat(default: Float = 0f): Float =
        getFloatValue(StringDecoder.decode(byteArrayOf(), 75), default)

    fun getLong(default: Long = 0L): Long =
        getLongValue(StringDecoder.decode(byteArrayOf(), 2), default)

    fun getLongParam(default: Long = 0L): Long =
        getLongValue(Decoder.decode(byteArrayOf(), 126), default)

    fun getStringItems(): List<String>? =
        parseStringList(StringDecoder.decode(byteArrayOf(), 68))

    fun getLongOption(default: Long = 0L): Long =
        getLongValue(StringDecoder.decode(byteArrayOf(), 142), default)

    fun getDouble(key: String, def: Double = 0.0): Double {
        return getString(key).toDoubleOrNull() ?: def
    }

    fun isOptionSet(): Boolean = getBoolean(Decoder.decode(byteArrayOf(), 230), false)

    fun getStringList(): List<String>? =
        parseStringList(StringDecoder.decode(byteArrayOf(), 89))

    fun getLongSetting(default: Long = 0L): Long =
        getLongValue(Decoder.decode(byteArrayOf(), 212), default)


    /**
     * A TypeToken subclass, so Gson receives the full List<String> type rather than an erased
     * List.
     */
    class StringListType : TypeHolder<List<String>>()


    fun getFloatValue(key: String, default: Float = 0f): Float {
        return getString(key).toFloatOrNull() ?: default
    }

    fun getIntList(key: String): List<Int>? {
        // A null list stays null, and entries that are not integers map to 0.
        return parseStringList(key)?.map { it.toIntOrNull() ?: 0 }
    }

    /**
     * Falls back to 60 when the entry is missing or not an integer.
     */
    fun getIntWithDefault(): Int =
        getIntValue(Decoder.decode(byteArrayOf(), 124), 60)

    fun isFeatureOn(): Boolean =
        getBoolean(StringDecoder.decode(byteArrayOf(), 185), true)


    // Parses the stored value as a JSON list of strings
    fun parseStringList(key: String): List<String>? {
        val json = getString(key)
        // An absent key and an empty value both return null rather than an empty list.
        if (json.isEmpty()) return null

        val type = StringListType().type
        return GsonHelper.fromJson3(json, type) as List<String>?
    }

    fun getLongValue(key: String, def: Long = 0L): Long {
        return getString(key).toLongOrNull() ?: def
    }


    fun getIntValue(key: String, def: Int = 0): Int {
        // Uses toIntOrNull, so "12" gives 12 while "12.5" or "" gives def.
        return getString(key).toIntOrNull() ?: def
    }

    /**
     * Falls back to 15000 when the entry is missing or not a whole number.
     */
    fun getTimeoutMillis(): Long =
        getLongValue(Decoder.decode(byteArrayOf(), 233), 15000L)

    fun isEnabled(): Boolean =
        getBoolean(AppInfo.getConfigKey(), true)

    fun getFloatSetting(default: Float = 1f): Float =
        getFloatValue(Decoder.decode(byteArrayOf(), 103), default)

    fun getIntFallback(default: Int = 0): Int =
        getIntValue(StringDecoder.decode(byteArrayOf(), 160), default)
}
