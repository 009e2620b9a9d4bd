package app.cache.observer

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An observer that ignores the first value it receives and forwards every
 * later value to the wrapped observer.
 *
 * @param observer The observer to wrap.
 */
class SingleEventObserver<T>(private val observer: Observer<T>) : Observer<T> {
    private val firstEventPending = AtomicBoolean(true)
    
    override fun onChanged(value: T) {
        if (!firstEventPending.getAndSet(false)) {
            observer.onChanged(value)
        }
    }
}
