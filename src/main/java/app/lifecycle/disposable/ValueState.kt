/*
 * ValueState wraps an optional value and message in one of three fixed outcomes. Loaded, Empty and
 * Failed each report exactly one of isLoaded, isEmpty or isFailed as true. Because the constructor
 * is private, only these nested classes can extend it.
 */
package app.lifecycle.disposable

abstract class ValueState<T> private constructor(val value: T? = null, val message: String? = null) {
    abstract fun isFailed(): Boolean
    abstract fun isEmpty(): Boolean
    abstract fun isLoaded(): Boolean

    /**
     * This checks only that value is not null, independently of the state. An Empty or Failed
     * built with a value still answers true.
     */
    open fun hasValue(): Boolean = value != null

    class Loaded<T>(value: T) : ValueState<T>(value) {
        private val loaded: Boolean = true
        private var empty: Boolean = false
        private var failed: Boolean = false

        override fun isFailed(): Boolean = failed
        override fun isEmpty(): Boolean = empty
        override fun isLoaded(): Boolean = loaded
    }

    /**
     * Nullability of [value] is allowed
     */
    class Empty<T>(value: T? = null) : ValueState<T>(value) {
        private var loaded: Boolean = false
        private val empty: Boolean = true
        private var failed: Boolean = false

        override fun isFailed(): Boolean = failed
        override fun isEmpty(): Boolean = empty
        override fun isLoaded(): Boolean = loaded
    }

    /**
     * [message] must be passed
     * Nullability of [value] is allowed
     */
    class Failed<T>(message: String, value:T? = null) : ValueState<T>(value, message) {
        private var loaded: Boolean = false
        private var empty: Boolean = false
        private val failed: Boolean = true

        override fun isFailed(): Boolean = failed
        override fun isEmpty(): Boolean = empty
        override fun isLoaded(): Boolean = loaded
    }
}
