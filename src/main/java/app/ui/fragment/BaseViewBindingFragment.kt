package app.ui.fragment

import android.view.View
import app.ui.binding3.BindingFragment
import app.binding.mapper3.layout.ContentBinding

/**
 * View绑定Fragment，提供视图缓存功能
 */
class BaseViewBindingFragment : BindingFragment<ContentBinding>() {
    
    // 视图缓存
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    
    /**
     * 从缓存中获取视图，如果不存在则查找并缓存
     */
    fun findCachedViewById(viewId: Int): View? {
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

    override fun setupViews() {
    }

    override fun setupObservers() {
    }

    override fun inflateBinding(): ContentBinding {
        return ContentBinding.inflate(layoutInflater)
    }
}
