package app.plugin.loader

/** Priorities of the modules that must run before the others. */
enum class InitPriority(val value: Int) {
    LOGGING(100)
}
