package app.feature.share.observer

/** Takes the answer of a navigation call. */
fun interface Consumer<T> {
    fun accept(value: T)
}
