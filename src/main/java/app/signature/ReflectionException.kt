package app.signature

/** A reflective lookup or call that failed. */
class ReflectionException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
