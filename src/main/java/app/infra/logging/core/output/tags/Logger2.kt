package app.infra.logging.core.output.tags

import android.util.Log

object Logger2 {
    class Printer(private val tag: String) {
        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun info(message: String) {
            Log.i(tag, message)
        }
    }

    fun tag(tag: String): Printer = Printer(tag)
}
