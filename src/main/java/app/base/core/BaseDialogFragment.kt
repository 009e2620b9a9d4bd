/*
 * Base dialog fragment that keeps one root view for its whole life, caches child lookups by id,
 * and ignores show requests while already added. createContentView runs only while rootView is
 * null, so after the view is destroyed, onCreateView hands back the same view tree. onDestroyView
 * empties the id cache. Lookups after that search the view again.
 */
package app.base.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import app.lifecycle.disposable.LifecycleDisposable
import app.view.removeFromParent
import kotlinx.coroutines.CoroutineScope

abstract class BaseDialogFragment : AppCompatDialogFragment(){
    val viewCache = mutableMapOf<Int, View>()

    private val stateHolder by lazy { LifecycleDisposable(this) }

    var rootView: View? = null

    open val logTag = ""

    var flagEnabled: Boolean = false

    open fun <T : Any> until() = stateHolder.untilDisposed<T>()

    fun scope(): CoroutineScope = lifecycleScope

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A kept root view may still sit in the old container, and a view with a parent cannot be
        // added again, so it is detached first.
        if (rootView != null) {
            rootView!!.removeFromParent()
            return rootView
        }
        rootView = createContentView(inflater, container, savedInstanceState)

        return rootView
    }

    /**
     * 如果外部界面 context( activity) 可能销毁而此页面的 base disposable 未销毁时, 使用此获取 scope
     */
    fun withActivityScope(): CoroutineScope? {
        // Null when the fragment is detached or its activity is not a StateActivity.
        return (activity as? StateActivity)?.activityScope
    }

    abstract fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun findViewById(viewId: Int): View? {
        // Only found views are cached, so a missing id is searched again on every call.
        return viewCache[viewId] ?: view?.findViewById<View>(viewId)
            ?.also { viewCache[viewId] = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }


    @Suppress("UNCHECKED_CAST")
    inline fun <reified A> withActivity(fn: (A) -> Unit) {
        activity?.let {
            // Runs fn only while attached. The reified cast throws ClassCastException if the
            // activity is not an A.
            fn(it as A)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing an added dialog twice would fail in the fragment manager, so repeat calls are
        // dropped.
        if (!isAdded){
            super.show(manager, tag)
        }
    }
    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isAdded){
            super.showNow(manager, tag)
        }
    }
    override fun show(transaction: FragmentTransaction, tag: String?):Int {
        return if (!isAdded){
            super.show(transaction, tag)
        }else{
            // 0 stands in for the back stack id when nothing was committed.
            0
        }
    }
}
