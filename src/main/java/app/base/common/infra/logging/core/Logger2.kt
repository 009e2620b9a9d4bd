package app.base.common.infra.logging.core

import android.util.Log

/** Tagged logger: tag(t).log(message) writes a debug line, report(tag, message) a warning. */
object Logger2 {
    class Printer(private val tag: String) {
        fun log(message: String) {
            Log.d(tag, message)
        }
    }

    fun tag(tag: String): Printer = Printer(tag)

    fun report(tag: String, message: String) {
        Log.w(tag, message)
    }
}
