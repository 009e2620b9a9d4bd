/*
 * Adapts a LifecycleDisposable to Closeable, so that closing the wrapper disposes the loader.
 */
package app.viewmodel.rx

import app.lifecycle.disposable.LifecycleDisposable
import java.io.Closeable

class DisposeOnClose(private val dataLoader: LifecycleDisposable) : Closeable {
    override fun close() = dataLoader.dispose()
}
