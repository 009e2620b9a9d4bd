package app.core

import android.content.Context
import android.content.pm.ApplicationInfo

/** Whether debug output is on: forced by the app's config, or the app is a debuggable build. */
object FlagStore {
    private var contextProvider: (() -> Context)? = null
    private var forceEnabled = false

    @JvmStatic
    fun setContextProvider(provider: () -> Context) {
        contextProvider = provider
    }

    @JvmStatic
    fun setForceEnabled(enabled: Boolean) {
        forceEnabled = enabled
    }

    @JvmStatic
    fun isActive(): Boolean {
        if (forceEnabled) return true
        val context = contextProvider?.invoke() ?: return false
        return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
