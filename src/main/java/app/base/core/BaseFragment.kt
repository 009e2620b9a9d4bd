/*
 * Gives fragments a root view that is built once and handed back whenever the view is recreated.
 * onCreateView records in viewReady whether the view is new, and onViewCreated and
 * onActivityCreated read that flag so initView and onPostActivityCreated run only for a fresh
 * view. Looked-up views are cached by id until onDestroyView, and each onResume runs resumeTask.
 */
package app.base.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.cache.delayed.OnceRunnable
import com.common.text.codec.StringDecoder
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Base fragment.
 * - Keeps the created root view and returns it again when the view is recreated.
 * - Reports through viewReady whether the view was newly created.
 * - Caches findViewById.
 */
abstract class BaseFragment : Fragment() {
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Never cleared here, so the same view instance survives onDestroyView and comes back from the
     * next onCreateView.
     */
    var rootView: View? = null
    private var listenerRef = AtomicReference<Any>()
    val resumeTask = ResumeTask()
    /**
     * True only when the last onCreateView built a new view, false when it returned the kept
     * rootView.
     */
    var viewReady: Boolean = false

    /**
     * viewLifecycleOwner throws when no view exists, so without a view this falls back to the
     * fragment's own lifecycle scope.
     */
    val viewLifecycleScope: CoroutineScope
        get() = if (view != null) viewLifecycleOwner.lifecycleScope else fragmentScope

    val fragmentScope: CoroutineScope
        get() = lifecycleScope

    abstract val layoutId: Int
    open fun getTagName(): String = ""

    fun setListenerRef(ref: AtomicReference<Any>) {
        listenerRef = ref
    }

    fun getListenerRef(): AtomicReference<Any> {
        return listenerRef
    }

    /** Get a view from cache or findViewById. */
    open fun <T : View> findCachedView(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return viewCache.getOrPut(id) {
            // This return leaves findCachedView itself, so a missing view or id yields null and
            // caches nothing, while a found view skips findViewById until clearViewCache.
            view?.findViewById<View?>(id) ?: return null
        } as T
    }

    /** Clear view cache. */
    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Drops one entry, keyed by a decoded string, from the saved state before the superclass
        // restores from it.
        savedInstanceState?.remove(StringDecoder.decode(byteArrayOf(), 231))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView != null) {
            viewReady = false
            // A view can have only one parent, so it is detached from the old container before
            // being added again.
            val parent = rootView?.parent
            if (parent is ViewGroup) {
                parent.removeView(rootView)
            }
            return rootView
        }

        val layoutId = this.layoutId
        // Inflated unattached because the FragmentManager attaches the root; otherwise createView
        // builds it, and its default null leaves no view.
        if (layoutId > 0) {
            rootView = inflater.inflate(layoutId, container, false)
        } else {
            rootView = createView(inflater, container)
        }

        viewReady = true
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReadyState(viewReady)
        if (viewReady) {
            initView()
        }
    }

    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    open fun onViewReadyState(ready: Boolean) {
    }

    abstract fun initView()

    open fun onPrepareData(savedInstanceState: Bundle?) {
    }

    open fun onPostActivityCreated(savedInstanceState: Bundle?) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onPrepareData(savedInstanceState)
        if (viewReady) {
            onPostActivityCreated(savedInstanceState)
        }
    }

    override fun onPause() {
        super.onPause()
        val listener = listenerRef.get()
        if (listener is Listener) {
            listener.onSuccess(this)
        }
    }

    override fun onResume() {
        super.onResume()
        val listener = listenerRef.get()
        if (listener is Listener) {
            listener.onError(this)
        }
        resumeTask.run()
    }

    open fun onResumeTask() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /** Calls onResumeTask() when run from onResume. */
    inner class ResumeTask : OnceRunnable() {
        override fun execute() {
            this@BaseFragment.onResumeTask()
        }
    }
}
