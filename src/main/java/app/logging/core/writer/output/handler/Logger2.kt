package app.logging.core.writer.output.handler

import android.util.Log

/** Log lines under a tag. */
class Logger2 private constructor(private val tag: String) {
    fun debug(message: String) {
        Log.d(tag, message)
    }

    fun info(message: String) {
        Log.i(tag, message)
    }

    companion object {
        @JvmStatic
        fun withTag(tag: String): Logger2 = Logger2(tag)
    }
}
