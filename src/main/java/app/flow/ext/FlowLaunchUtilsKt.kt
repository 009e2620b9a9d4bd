/*
 * Starts coroutines in newly created scopes and lets a MutableStateFlow emit in the background or
 * be collected by a launched coroutine that cancels itself once its callback returns true.
 */
package app.flow.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.CoroutineContext

fun launchIn(
    context: CoroutineContext = Dispatchers.Default,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // Each call builds its own scope, so the job belongs to no caller's lifetime and can be
    // stopped only through the returned Job.
    return CoroutineScope(context).launch(context, start, block)
}

fun <T> MutableStateFlow<T>.emitLaunched(value: T) {
    // Returns before the value is set, because the emission runs in a coroutine on
    // Dispatchers.Default.
    launchIn { this@emitLaunched.emit(value) }
}

/** Collects the latest values; the launched coroutine is cancelled once [block] returns true. */
fun <T> MutableStateFlow<T>.collectLatestIn(
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    block: (T) -> Any?
) {
    // Only a Boolean true result cancels; false, null or any other value keeps collecting.
    scope.launch { this@collectLatestIn.collectLatest { if (block(it) == true) this@launch.cancel() } }
}

/** Collects values; the launched coroutine is cancelled once [block] returns true. */
fun <T> MutableStateFlow<T>.collectIn(
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    block: (T) -> Any?
) {
    scope.launch { this@collectIn.collect { if (block(it) == true) this@launch.cancel() } }
}
