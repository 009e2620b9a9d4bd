package app.util.runtime.logging.core

import android.util.Log

/** The privacy config's log: one line to the device log. */
class Logger private constructor() {
    fun log(message: String) {
        Log.i("PrivacyConfig", message)
    }

    companion object {
        @JvmStatic
        val instance: Logger by lazy { Logger() }
    }
}
