package app.cache.observer

/** A callback taking one value. */
fun interface Consumer2<T> {
    fun accept(value: T)
}
