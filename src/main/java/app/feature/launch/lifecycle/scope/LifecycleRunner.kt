package app.feature.launch.lifecycle.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/** Runs a block each time its owner is started, until the owner is destroyed. */
object LifecycleRunner {
    suspend fun runWhileStarted(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
