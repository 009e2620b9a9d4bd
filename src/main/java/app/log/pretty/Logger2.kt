package app.log.pretty

/**
 * A log sink: AndroidLogger prints to logcat, XlogLogger to xlog files, TaggedLogger prefixes tags.
 */
interface Logger2 {
    fun println(priority: Int, tag: String, msg: String, tr: Throwable?)
}
