package app.cache.observer

/** A callback taking two values. */
fun interface BiConsumer2<A, B> {
    fun accept(first: A, second: B)
}
