/*
 * Reads resources by name from the app's own package and converts them to String, Int or Boolean.
 * Each method looks up an identifier with getIdentifier, reads that resource as a string, then
 * converts it. Any exception is swallowed and a fixed default is returned instead.
 */
package app.config.xml

import android.content.Context

object ResourceUtils {
    fun getStringResource(context: Context, resourceName: String): String {
        try {
            val res = context.resources
            // The type argument comes from StringDecoder. An unknown name gives identifier 0, and
            // getString then throws, which lands in the fallback.
            val resIdentifier = res.getIdentifier(
                resourceName,
                app.text.decode.cipher.StringDecoder.decode(byteArrayOf(), 235),
                context.packageName
            )
            return res.getString(resIdentifier)
        } catch (e: Exception) {
            // A missing resource falls back to the default below
        }
        return ""
    }

    fun getIntResource(context: Context, resourceName: String): Int {
        try {
            val res = context.resources
            val id = res.getIdentifier(
                resourceName,
                app.text.decode.cipher.StringDecoder.decode(byteArrayOf(), 135),
                context.packageName
            )
            val config = res.getString(id).toIntOrNull()
            // Text that isn't an integer, such as "12px", gives -1, the same as a missing
            // resource.
            return config ?: -1
        } catch (e: Exception) {
            // A missing resource falls back to the default below
        }
        return -1
    }

    fun getBooleanResource(context: Context, resourceName: String): Boolean {
        try {
            val res = context.resources
            val id = res.getIdentifier(
                resourceName,
                app.text.decode.cipher.StringDecoder.decode(byteArrayOf(), 240),
                context.packageName
            )
            // toBoolean is true only for "true", ignoring case, so "1" or "yes" give false.
            return res.getString(id).toBoolean()
        } catch (e: Exception) {
            // A missing resource falls back to the default below
        }
        return false
    }
}
