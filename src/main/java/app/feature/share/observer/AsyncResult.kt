package app.feature.share.observer

/** The answer of a navigation load: its data, or none with a message saying why. */
class AsyncResult<T>(val data: T?, val message: String) {
    companion object {
        /** An answer without data. */
        @JvmStatic
        fun <T> createDefault(message: String): AsyncResult<T> = AsyncResult(null, message)
    }
}
