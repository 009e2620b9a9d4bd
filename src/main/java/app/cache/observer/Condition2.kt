package app.cache.observer

/** A condition asked with no argument (a queued binding's liveFlag: whether its time is out). */
fun interface Condition2<T> {
    fun apply(): T
}
