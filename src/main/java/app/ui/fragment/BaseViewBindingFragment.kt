/*
 * Shows a content page whose key is the type of the first tab config entry that has one, or an
 * empty string when none does. Views looked up by id are kept in viewCache and cleared in
 * onDestroyView, so lookups never return views from a destroyed hierarchy.
 */
package app.ui.fragment

import android.view.View
import app.binding.mapper3.layout.ContentBinding
import app.tabs.TabManager
import app.ui.fragment.load.BaseContentFragment

/**
 * View绑定Fragment，提供视图缓存功能
 */
class BaseViewBindingFragment : BaseContentFragment() {

    /** The remote tab config's type that this page loads: the first tab that the config holds. */
    override val pageKey: String
        get() = TabManager.getTabInfoList().firstNotNullOfOrNull { it?.type }.orEmpty()
    
    /**
     * 从缓存中获取视图，如果不存在则查找并缓存
     */
    fun findCachedViewById(viewId: Int): View? {
        // A miss searches the current view; a null result is not cached, so later calls search
        // again.
        return viewCache[viewId] ?: view?.findViewById<View>(viewId)?.also {
            viewCache[viewId] = it
        }
    }
    
    /**
     * 清除视图缓存
     */
    fun clearCachedViews() {
        viewCache.clear()
    }
    
    /**
     * 视图销毁时清除缓存
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    fun setupViews() {
    }

    fun setupObservers() {
    }

    fun inflateBinding(): ContentBinding {
        // Inflates through the fragment's layoutInflater with no parent container given.
        return ContentBinding.inflate(layoutInflater)
    }
}
