/*
 * Wraps Gson conversion so that any exception is printed and returned as null rather than thrown;
 * each call builds a new Gson instance.
 */
package app.network.util

import com.google.gson.Gson

import java.lang.reflect.Type

object JsonUtils {
    fun toJson2(o: Any): String? {
        var result: String? = null
        try {
            result = Gson().toJson(o)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun <T> fromJson2(json: String, c: Class<T>): T? {
        var result: T? = null
        try {
            result = Gson().fromJson(json, c)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Takes a reflective Type, so generic targets whose type arguments a Class cannot carry can be
     * parsed.
     */
    fun <T> fromJsonType(json: String, c: Type): T? {
        var result: T? = null
        try {
            result = Gson().fromJson<T>(json, c)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
