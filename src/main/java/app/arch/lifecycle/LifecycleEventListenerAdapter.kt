package app.arch.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Hands a lifecycle's events to a [LifecycleEventListener]. */
class LifecycleEventListenerAdapter(private val listener: LifecycleEventListener) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        listener.onStateChanged(source, event)
    }
}
