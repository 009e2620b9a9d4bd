package app.cache.observer

/** A stored result under the name the engine's logging stand-in uses. */
typealias AsyncResult<T> = StoredValue<T>
