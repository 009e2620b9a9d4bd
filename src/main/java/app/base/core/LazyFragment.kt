/*
 * Adds to BaseFragment a lazily created LifecycleDisposable for this fragment, which createStore
 * delegates to, and a typed activity helper, and caches view lookups in viewCache2.
 */
package app.base.core

import android.view.View
import app.lifecycle.disposable.LifecycleDisposable

abstract class LazyFragment : BaseFragment() {

    private val helper by lazy { LifecycleDisposable(this) }

    open fun <T : Any> createStore() = helper.untilDisposed<T>()

    inline fun <reified T> withActivity(function: (T) -> Unit): T? {
        // The block runs only when the host activity has the requested type; otherwise null is
        // returned.
        val activity = activity as? T
        if (activity != null) {
            function.invoke(activity)
        }
        return activity
    }

    val viewCache2: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Get a view from cache or findViewById.
     *
     * @return null if the view is not found
     */
    override fun <T : View> findCachedView(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return viewCache2.getOrPut(id) {
            view?.findViewById<View?>(id) ?: return null
        } as T
    }

    /** Clear view cache. */
    override fun clearViewCache() {
        viewCache2.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }


}
