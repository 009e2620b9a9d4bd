package app.base.lib.common.network.config

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/** Loggers by name, each writing to the system log under its name. */
object LoggerRegistry {
    private val loggers = ConcurrentHashMap<String, Logger2>()

    fun getByName(name: String): Logger2 = loggers.getOrPut(name) { Logger2(name) }

    class Logger2(private val tag: String) {
        fun logInfo(message: String) {
            Log.i(tag, message)
        }

        fun logError(message: String?) {
            Log.e(tag, message.toString())
        }
    }
}
