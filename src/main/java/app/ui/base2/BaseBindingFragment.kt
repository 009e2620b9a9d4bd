package app.ui.base2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.state.Logger2
import app.callback.ResultCallback
import app.viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * 基类 Fragment —— 采用 viewBinding + ViewModel 模式，
 * 统一管理生命周期回调、视图初始化、数据加载流程。
 *
 * @param VB  ViewBinding 的泛型，对应当前布局文件
 * @param VM  ViewModel 的泛型，对应当前业务逻辑层
 * @param layoutResId 布局文件的资源 ID，在构造参数中固定
 */
abstract class BaseBindingFragment<VB : ViewDataBinding, VM : BaseViewModel>(
    private val layoutResId: Int
) : Fragment() {

    // ViewBinding 实例，在 onCreateView 中通过 DataBindingUtil.inflate 初始化
    lateinit var binding: VB

    // 首次获得焦点标志 —— 用于 onFirstResume 的一次性回调
    private var resumedOnce = false

    // onFirstLoad 是否已回调的标志 —— 保证只触发一次
    private var dataLoaded = false

    // 按 id 缓存的子 View
    val viewCache = mutableMapOf<Int, View>()
    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun getLightStatusBar():Boolean?{
        return null
    }
    /**
     * Fragment 关联到 Context 时调用，早于 onCreateView。
     * 若 Context 为 [Activity]，则按 [getLightStatusBar] 设置状态栏与导航栏的图标明暗。
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        applyStatusBarStyle(context)
    }
    private fun applyStatusBarStyle(context: Context) {
        getLightStatusBar()?.let{
            if (context is Activity) {
                val window = context.window
                val insetsController = WindowInsetsControllerCompat(window, window.decorView)
                insetsController.isAppearanceLightStatusBars = it
                insetsController.isAppearanceLightNavigationBars = it
            }
        }
    }
    /**
     * 创建 ViewModel 实例，由子类实现。
     */
    abstract fun createViewModel(): VM
    // 先查缓存，未命中时从根 View 查找，找到才放入缓存
    open fun getCachedView(viewId: Int): View? {
        var cachedView = viewCache[viewId]
        if (cachedView == null) {
            cachedView = view?.findViewById<View>(viewId) ?: return null
            viewCache[viewId] = cachedView
        }
        return cachedView
    }
    /**
     * 懒加载的 ViewModel 委托 —— 第一次访问 [viewModel] 时才调用 [createViewModel]。
     */
    val viewModel: VM by lazy { createViewModel() }
    // 生命周期回调监听，onResume / onPause 时通知
    var listener=AtomicReference<Any?>()
    /**
     * 创建 View —— 使用 DataBindingUtil.inflate 加载布局并返回根 View。
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * View 已创建完成后回调 —— 此时 binding 可用，执行视图初始化和事件绑定。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        afterViews()
    }

    /**
     * 视图层初始化 —— 初始化 RecyclerView、设置适配器、绑定点击事件等。
     * 由子类实现，在 onViewCreated 中统一调用。
     */
    abstract fun initView()

    /**
     * Fragment 首次获得焦点（onResume）时回调，仅触发一次。
     * 适合做只需执行一次的操作（如初始化滚动位置、首次拉取数据）。
     */
    open fun onFirstResume() { }

    /**
     * 宿主 Activity 正在结束（onPause 时 isFinishing）时回调，仅触发一次。
     */
    open fun onFirstLoad() {}

    /**
     * 初始化逻辑 —— 适合做数据绑定观察（如 observe LiveData）或启动请求。
     */
    open fun initData() {}

    /**
     * View 及所有视图层级 setup 完成后回调 —— 可在此批量操作 binding。
     */
    open fun afterViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    /**
     * Fragment 暂停时回调
     */
    override fun onPause() {
        super.onPause()
        listener.get()?.let {
            if (it is ResultCallback) {
                @Suppress("UNCHECKED_CAST")
                (it as ResultCallback).onDataReceived(this)
            }
        }
        try {
            if (requireActivity().isFinishing ) {
                loadData()
            }
        } catch (e: Exception) {
            Logger2.logWarning(e.toString())
        }
    }

    /**
     * Fragment 每次重新获得焦点时的回调（onResume 生命周期）。
     * 通过 resumedOnce 标志确保 onFirstResume 只触发一次。
     */
    override fun onResume() {
        super.onResume()
        if (!resumedOnce) {
            onFirstResume()
            resumedOnce = true
        }
        listener.get()?.let {
            if (it is ResultCallback) {
                @Suppress("UNCHECKED_CAST")
                (it as ResultCallback).onDataError(this)
            }
        }

    }

    /**
     * 宿主 Activity 结束时调用 —— 通过 dataLoaded 标志确保 onFirstLoad 只触发一次。
     */
    private fun loadData() {
        if (!dataLoaded) {
            dataLoaded = true
            onFirstLoad()
        }
    }
}
