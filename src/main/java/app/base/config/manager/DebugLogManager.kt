package app.base.config.manager

import android.util.Log

/** Writes the startup's debug messages to the log. */
class DebugLogManager private constructor() {
    companion object {
        private val manager = DebugLogManager()

        @JvmStatic
        fun getManager(): DebugLogManager = manager
    }

    fun logDebug(message: String) {
        Log.d(DebugLogManager::class.java.simpleName, message)
    }
}
