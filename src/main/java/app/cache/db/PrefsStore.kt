/*
 * Wraps one private SharedPreferences file, opened lazily from the application context, with typed
 * getters and setters. Every write goes through applyEdit, which saves asynchronously with
 * apply(). Booleans are kept as ints and objects as Gson JSON strings, so each value must be read
 * back with the matching type.
 */
package app.cache.db

import android.content.SharedPreferences
import app.base.core.AppContext
import app.support.text.codec.impl.StringDecoder
import com.google.gson.Gson

object PrefsStore {
    private val prefs by lazy {
        AppContext.application.getSharedPreferences(
            StringDecoder.decode(byteArrayOf(), 43), android.content.Context.MODE_PRIVATE
        )
    }

    private fun editor(): SharedPreferences.Editor = prefs.edit()
    private fun gson(): Gson = AppContext.getAppProvider().getGson()

    private fun applyEdit(block: (SharedPreferences.Editor) -> Unit) {
        val editor = editor()
        block(editor)
        editor.apply()
    }

    /**
     * Each put method returns the value it wrote, so a call can be used as an expression.
     */
    fun putInt(key: String, value: Int) = value.also {
        applyEdit { editor ->
            editor.putInt(key, value)
        }
    }

    fun getInt(key: String, defaultVal: Int = 0): Int = prefs.getInt(key, defaultVal)

    fun putLong(key: String, value: Long) = value.also {
        applyEdit { editor ->
            editor.putLong(key, value)
        }
    }

    fun getLong(key: String, defaultVal: Long = 0L): Long = prefs.getLong(key, defaultVal)

    fun putString(key: String, value: String) = value.also { applyEdit { editor -> editor.putString(key, value) } }
    /**
     * A missing key or a stored null both read as an empty string.
     */
    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    /**
     * CharSequence values are stored as their text. Anything else is serialised by the app-wide
     * Gson, so a map, for example, becomes a JSON object string.
     */
    fun putJson(key: String, value: Any) = putString(key, if (value is CharSequence) value.toString() else gson().toJson(value))

    // Booleans are stored as ints (1 / 0)
    fun putBoolean(key: String, value: Boolean) = value.also {
        applyEdit {
            it.putInt(key, if (value) 1 else 0)
        }
    }
    /**
     * Any nonzero int reads as true. The default is turned into 1 or 0 so the int lookup can use
     * it.
     */
    fun getBoolean(key: String, defaultVal: Boolean = false): Boolean = prefs.getInt(key, if (defaultVal) 1 else 0) != 0

    /**
     * Always returns true, even when the key was absent.
     */
    fun delete(key: String) = true.also { applyEdit { it.remove(key) } }
}
