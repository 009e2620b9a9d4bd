package app.ui.base2

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.config3.ConfigConstants
import app.config3.ConfigStore
import app.callback.ResultCallback
import app.viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * 基类 Activity —— 采用 viewBinding + ViewModel 模式，统一管理生命周期回调、
 * 沉浸式状态栏、视图初始化与数据加载流程。
 *
 * 继承自 [AppCompatActivity]，为需要数据绑定的 Activity 提供基础设施：
 * - 自动设置沉浸式状态栏（全面屏适配 + 可选的浅色/深色状态栏图标）
 * - 懒加载 ViewModel
 * - isFinishing 时的关闭回调防重入
 *
 * @param VB   ViewBinding 的泛型，对应当前布局文件
 * @param layoutResId 布局文件的资源 ID
 */
abstract class BaseBindingActivity<VB : ViewDataBinding>(
    protected val layoutResId: Int
) : AppCompatActivity() {

    open val lightStatusBar: Boolean?
        get() = null

    /** ViewBinding 实例，在 onCreate 中通过 DataBindingUtil.setContentView 初始化 */
    lateinit var binding: VB

    /** 关闭事件是否已处理标志（防重入） -- 确保 onFinishing 只触发一次 */
    private var finishHandled = false
    // 生命周期回调监听，onResume / onPause 时通知
    var listener=AtomicReference<Any?>()
    // 配置关闭时固定字体缩放为 1.0，不跟随系统设置
    override fun getResources(): Resources {
        val response = ConfigStore[ConfigConstants.KEY_SYSTEM_FONT_SCALE] ?: true
        return if (response) {
            super.getResources()
        } else {
            createConfigurationContext(super.getResources().configuration).resources.apply {
                configuration.fontScale = 1.0f // 禁用字体缩放
                displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle
        // ---- 沉浸式状态栏配置 ----
        // 1. 将状态栏设为透明（alpha = 0），显示为内容区背后的背景
        window.statusBarColor = Color.TRANSPARENT
        // 2. 启用 LAYOUT_FULLSCREEN + LAYOUT_STABLE，
        //    使布局延伸到状态栏下方（由于状态栏透明，内容可区域可感知状态栏）
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        )

        // ---- 全面屏 / 刘海屏适配 ----
        // Android 9+ (API 28+) 支持 SHORT_EDGES 模式，允许内容延伸到短边刘海区域，
        // 状态栏区域正常显示（不会被刘海遮挡）。低版本不支持此属性，会跳过。
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }

        // ---- 状态栏 / 导航栏图标明暗 ----
        // 如果 lightStatusBar 为 null 则跳过。
        lightStatusBar?.let { lightStatusBar->
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            controller.isAppearanceLightStatusBars = lightStatusBar
            controller.isAppearanceLightNavigationBars = lightStatusBar
        }

        super.onCreate(savedInstanceState)

        // ---- 布局初始化 ----
        // DataBindingUtil.setContentView 加载布局并返回 binding
        binding = DataBindingUtil.setContentView(this, layoutResId)

        // ---- 生命周期回调 ----
        initView(savedInstanceState)  // 视图初始化 —— 绑定事件、配置适配器等
        afterInit()         // 初始化完成后的后续操作（如权限申请、广播注册）
        initData()          // 数据初始化 —— 启动数据拉取或观察
    }

    /**
     * ViewModel 懒加载 —— 使用委托模式确保 ViewModel 在第一次访问时才创建。
     */
    private val viewModelLazy = lazy { createViewModel() }
    val viewModel: BaseViewModel by viewModelLazy

    /**
     * 创建 ViewModel 实例 —— 由子类实现，返回具体业务逻辑的 ViewModel。
     */
    abstract fun createViewModel(): BaseViewModel

    /**
     * 视图初始化 —— 子类必须实现，在其中完成：
     * - 绑定按钮点击事件、RecyclerView 适配器、下拉刷新等
     * - 通过 [binding] 访问控件并操作
     * - 对 ViewModel 的 LiveData 进行观察
     *
     * @param savedInstanceState 保留的状态数据（处理重建时使用）
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 初始化完成后回调 —— 从 onCreate 中调用，在 initView 之后执行。
     *
     * 适合放置：
     * - 主线程 Handler.postDelayed 的延迟初始化逻辑
     * - 动画启动、引导页展示
     * - 权限检查与弹框
     */
    open fun afterInit() {}

    /**
     * 数据初始化 —— 用于启动异步请求、订阅事件流或首次数据加载。
     */
    open fun initData() {}

    /**
     * Activity 正在关闭（isFinishing）时的回调。
     * 子类可重写以处理应用退出前的数据保存、资源释放等操作。
     */
    open fun onFinishing() {}

    /**
     * Activity 暂停回调 —— 先委托给 Activity 基类处理标准暂停流程，
     * 然后通过 [finishHandled] 标志位防重入，仅在 isFinishing 时调用 [onFinishing]。
     */
    override fun onPause() {
        super.onPause()
        listener.get()?.let {
            if (it is ResultCallback) {
                it.onDataReceived(this)
            }
        }
        if (isFinishing && !finishHandled) {
            finishHandled = true
            onFinishing()
        }
    }

    /**
     * Activity 恢复时回调 —— 通知 [listener] 中的回调。
     */
    override fun onResume() {
        super.onResume()
        listener.get()?.let {
            if (it is ResultCallback) {
                it.onDataError(this)
            }
        }
    }
}
