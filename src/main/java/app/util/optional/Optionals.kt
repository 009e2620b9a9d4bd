package app.util.optional

/** Runs [block] with this value when it is present and [predicate] holds for it. */
inline fun <T : Any> T?.ifMatch(predicate: (T) -> Boolean, block: (T) -> Unit) {
    if (this != null && predicate(this)) block(this)
}
