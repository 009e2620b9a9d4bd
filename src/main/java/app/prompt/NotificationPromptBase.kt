package app.prompt

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenResumed
import kotlinx.coroutines.CoroutineScope

/** A step of the prompt chain that shows its prompt over an activity or fragment. */
abstract class NotificationPromptBase<T : LifecycleOwner>(private val caller: T) : CheckTask() {

    fun getCaller(): T = caller

    /** Runs [block] once [owner] is resumed (and stops it when the owner is destroyed). */
    @Suppress("DEPRECATION")
    suspend fun <R> runInScope(owner: LifecycleOwner, block: suspend CoroutineScope.() -> R): R =
        owner.lifecycle.whenResumed(block)
}
