/*
 * Gives typed reads over the string-to-string parameter map of the current session's config
 * holder, and keeps a separate current value. Every getter fetches the map again through provider,
 * so nothing is cached, and a null holder makes every read return its default or an empty result.
 */
package ad.config

import ad.config.AsyncResult as SdkConfig
import app.core.AdSdk
import app.network.api.coroutine.SessionRepository

object SettingsHolder {

    @JvmStatic
    val instance: SettingsHolder get() = this

    /**
     * Set once from AdSdk when the object first loads; after that it changes only through
     * setCurrentValue.
     */
    private var currentValue: String = AdSdk.getStoredConfigValue()

    @JvmStatic
    fun prepare() {
    }


    fun getInt(param: String, def: Int): Int {
        val data = getSettings()
        val stringValue = data?.get(param)
        if (stringValue.isNullOrEmpty()) return def
        return try {
            stringValue.toInt()
        } catch (e: Exception) {
            def
        }
    }


    @JvmStatic
    fun getCurrentValue(): String {
        return currentValue
    }


    @JvmStatic
    fun setCurrentValue(value: String) {
        currentValue = value
    }


    fun getBoolean(key: String, def: Boolean): Boolean {
        // Any nonzero integer counts as true, while a missing or non-numeric value yields def: "2"
        // gives true and "x" gives def.
        return getInt(key, if (def) 1 else 0) != 0
    }


    fun getIntArray(key: String): IntArray {
        val values = getStringArray(key)
        return if (values.isEmpty()) {
            intArrayOf()
        } else {
            // Items that are not integers become 0, so "1, x" gives [1, 0].
            IntArray(values.size) { i -> values[i].toIntOrNull() ?: 0 }
        }
    }


    // Splits a comma-separated value and trims each item
    fun getStringArray(name: String): Array<String> {
        val value = getString(name)
        if (value.isEmpty()) return emptyArray()

        // Empty items are kept, so "a, ,b" yields ["a", "", "b"].
        val splitValues = value.split(',')

        if (splitValues.isEmpty()) return emptyArray()

        val result = ArrayList<String>(splitValues.size)
        splitValues.forEach {
            result.add(it.trim())
        }

        return result.toTypedArray()
    }


    @Synchronized
    fun getSettings(): Map<String, String>? {
        return provider?.params
    }


    fun getString(name: String): String {
        return getSettings()?.get(name) ?: ""
    }


    val provider: SdkConfig?
        get() = SessionRepository.getInstance().getConfigHolder()?.getValue()
}
