package app.config.option.open

/** The app's open options. Nothing in the first commit sets the open flag, so it reads as unset. */
object OpenOptions {
    @JvmStatic
    fun isFlagSet(): Boolean = false
}
