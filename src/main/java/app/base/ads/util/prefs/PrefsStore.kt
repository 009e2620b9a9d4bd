package app.base.ads.util.prefs

import app.crypto.aes.AppContextHolder
import android.content.Context

/** Named SharedPreferences files of the app. */
object PrefsStore {
    @JvmStatic
    fun getString(name: String, key: String, defaultValue: String): String? =
        AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, defaultValue)
}
