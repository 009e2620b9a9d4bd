package app.arch.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Told of each lifecycle event of the owner it is added to through [LifecycleEventListenerAdapter]. */
interface LifecycleEventListener {
    fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event)
}
