package app.base.core

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * DataBinding-aware Fragment base.
 * - Inflates binding in createView, then defers lifecycle binding to first frame via Choreographer.
 * - initView() is empty; subclasses override onBindingReady() instead.
 */
abstract class BindingFragment<T : ViewDataBinding> : LazyFragment() {

    lateinit var binding: T


    override val layoutId: Int
        get() = 0

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    fun isBound(): Boolean {
        return ::binding.isInitialized
    }

    /** No-op: binding pipeline is deferred to onActivityCreated. Override onBindingReady() instead. */
    override fun initView() {
    }

    open fun onBindingReady() {
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Choreographer.getInstance().postFrameCallback(Choreographer.FrameCallback { frameTimeNanos ->
            binding.lifecycleOwner = this
            onBindingReady()
        })
    }

    override fun onResume() {
        super.onResume()
        binding.executePendingBindings()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.apply {
            unbind()
            lifecycleOwner = null
        }
        clearViewCache()
    }

    val viewCache3: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Get a view from cache or findViewById.
     *
     * @return null if the view is not found
     */
    override fun <V : View> findCachedView(id: Int): V? {
        @Suppress("UNCHECKED_CAST")
        return viewCache3.getOrPut(id) {
            view?.findViewById<View?>(id) ?: return null
        } as V
    }

    /** Clear view cache. */
    override fun clearViewCache() {
        viewCache3.clear()
    }


}
