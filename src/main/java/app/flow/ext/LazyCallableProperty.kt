/*
 * A property delegate that caches a value from the primary Callable and turns to the fallback
 * Callable whenever the primary gives null.
 */
package app.flow.ext

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Caches the value from [initializer], falling back to [fallbackInit] while it yields null. */
open class LazyCallableProperty<T>(
    private val fallbackInit: Callable<T>,
    private val initializer: Callable<T>
) : ReadWriteProperty<Any?, T> {
    private var cachedValue: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Null also marks "nothing cached", so a null result is not kept, and the Callables run
        // again on the next read.
        if (cachedValue == null) {
            cachedValue = initializer.call()
        }
        if (cachedValue == null) {
            cachedValue = fallbackInit.call()
        }
        return cachedValue!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        cachedValue = value
    }
}
