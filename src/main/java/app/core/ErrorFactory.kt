package app.core

/** The SDK's error reporting: active once the SDK has started. */
object ErrorFactory {
    class Status(@Volatile private var active: Boolean = false) {
        fun isActive(): Boolean = active

        internal fun activate() {
            active = true
        }
    }

    private val status = Status()

    @JvmStatic
    fun start() = status.activate()

    @JvmStatic
    fun getStatus(): Status = status
}
