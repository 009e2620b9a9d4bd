/*
 * Reads manifest meta-data of the app's own package and caches each value it finds in memory, so
 * repeat lookups skip the package manager. Absent keys and lookup errors yield the caller's
 * default.
 */
package app.network.util

import android.content.Context
import android.content.pm.ApplicationInfo

object MetaDataReader {
    private val cache = HashMap<String, String>(8)
    fun getMetaData(context: Context, key: String, defaultValue: String = ""): String {
        return readMetaData(context, key, defaultValue) ?: defaultValue
    }

    private fun getCachedValue(key: String): String? {
        return cache[key]
    }

    fun readMetaData(context: Context, key: String, defaultValue: String?): String? {
        val applicationInfo: ApplicationInfo
        getCachedValue(key)?.let {
            return it
        }
        try {
            val packageManager = context.packageManager
            val packageName = context.packageName
            applicationInfo = packageManager.getApplicationInfo(packageName, 128)
            // Any value type is kept as its toString text. Only hits are cached, so a missing key
            // is looked up again on every call.
            applicationInfo.metaData?.get(key)?.toString()?.apply {
                cache[key] = this
                return this
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return defaultValue
    }
}
