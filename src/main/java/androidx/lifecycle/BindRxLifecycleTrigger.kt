package androidx.lifecycle

import java.io.Closeable

/** Closes [closeable] when this ViewModel is cleared. */
fun ViewModel.bindRxLifecycleTrigger(closeable: Closeable) = addCloseable(closeable)
