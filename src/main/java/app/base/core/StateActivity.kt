/*
 * Extends BaseActivity with a LifecycleDisposable bound to this activity, created on first use by
 * getLiveStore, and caches view lookups in viewCache10, which clearViewCache empties.
 */
package app.base.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.ExposeXApp
import app.lifecycle.disposable.LifecycleDisposable

abstract class StateActivity : BaseActivity() {

    private val helper by lazy { LifecycleDisposable(this) }

    open fun <T : Any> getLiveStore() = helper.untilDisposed<T>()

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Runs after the superclass has written its state, so ExposeXApp.removeSaveInstance
        // receives the complete bundle.
        ExposeXApp.removeSaveInstance(savedInstanceState)
    }

    val viewCache10: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Get a view from cache or findViewById.
     *
     * @return null if the view is not found
     */
    override fun <T : View> findCachedView(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return viewCache10.getOrPut(id) {
            findViewById<View?>(id) ?: return null
        } as T
    }

    /** Clear view cache. */
    override fun clearViewCache() {
        viewCache10.clear()
    }


}
