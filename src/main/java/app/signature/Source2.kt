package app.signature

import android.util.Log

/** Where a log line comes from; each source logs to the device log under the tag given. */
enum class Source2 {
    IO;

    fun log(tag: String, message: String) {
        Log.d(tag, "[$name] $message")
    }
}
