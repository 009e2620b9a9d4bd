package app.cache.observer

/** Maps a value to a verdict (HttpConfig keeps its request filters as these). */
fun interface Filter<T, R> {
    fun apply(value: T): R
}
