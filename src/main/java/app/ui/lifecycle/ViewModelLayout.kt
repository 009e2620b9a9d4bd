/*
 * A ConstraintLayout base class that owns its own ViewModelStore and turns view and lifecycle
 * events into four hooks for subclasses. ViewModels made by lazyViewModel are kept in this view's
 * store and cleared when the view leaves the window. On attach, a coroutine in the view tree's
 * lifecycle owner calls onViewShown each time that owner reaches RESUMED, and then onViewAttached
 * runs. Visibility changes also call onViewShown or onViewHidden, so one appearance can call
 * onViewShown more than once.
 */
package app.ui.lifecycle

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.MainThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.log.logger
import app.ui.navigation.asLifecycleOwner
import com.guard.strings.StringDecoder
import kotlinx.coroutines.launch

/**
 * 提供 activity 访问，不使用 dataBinding
 */
abstract class ViewModelLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : ConstraintLayout(context, attr), ViewModelStoreOwner {

    /**
     * The owner is resolved on first read and then cached. If that read comes before any view-tree
     * owner can be found, the context fallback is kept for good, and the !! throws if there is
     * none.
     */
    private val _lifecycleOwner by lazy { findViewTreeLifecycleOwner() ?: context.asLifecycleOwner()!! }
    /**
     * This value is resolved on its own first read, separately from _lifecycleOwner, so the two
     * can come from different owners.
     */
    private val _lifecycleScope by lazy { findViewTreeLifecycleOwner()?.lifecycleScope ?: context.asLifecycleOwner()!!.lifecycleScope }
    private val _lifecycle by lazy { findViewTreeLifecycleOwner()?.lifecycle ?: context.asLifecycleOwner()!!.lifecycle }

    val lifecycle : Lifecycle 
        get() = _lifecycle

    val lifecycleOwner : LifecycleOwner
        get() = _lifecycleOwner

    val lifecycleScope : LifecycleCoroutineScope
        get() = _lifecycleScope

    /**
     * The cast throws ClassCastException when the context is not a FragmentActivity, for example a
     * wrapper context.
     */
    private val activity: FragmentActivity get() = context as FragmentActivity

    val fragmentActivity : FragmentActivity get() = activity


    // 通过 ViewModelStore 实现的 ViewModelStoreOwner 接口
    // 它将负责保存我们的 ViewModel
    override val viewModelStore: ViewModelStore = ViewModelStore()
/* ===================================================================
         * 用于在 View 中获取 ViewModel 的委托
         * =================================================================== */
       @MainThread
       inline fun <reified VM : ViewModel> lazyViewModel(
           noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
       ): Lazy<VM> {

           // factoryProducer 可以是创建 ViewModel 的代码
           // 如果没有提供，就使用默认的工厂
           val factory = factoryProducer ?: { ViewModelProvider.NewInstanceFactory() }

           // ViewModels made here are scoped to this view's store, not to the activity.
           // NewInstanceFactory needs a no-argument ViewModel constructor.
           return ViewModelLazy(VM::class, { this.viewModelStore }, factory)
       }
    /**
     * 当 View 和 Window 绑定时调用
     * 这是启动生命周期感知相关协程的理想时机
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If no view-tree owner exists at attach, nothing is launched, and onViewShown then comes
        // only from visibility changes.
        findViewTreeLifecycleOwner()?.let { owner ->
            owner.lifecycleScope.launch {
                // 使用 repeatOnLifecycle 确保只在界面处于 RESUMED 时运行
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    logger(StringDecoder.decode(byteArrayOf(), 109), StringDecoder.decode(byteArrayOf(), 232))
                    onViewShown()
                }
            }
        }
        // lifecycleScope dispatches on Main.immediate, so an owner that is already RESUMED can
        // reach onViewShown before this call.
        onViewAttached()
    }

    /**
     * 在 View 与 Window 解绑时执行
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Window 分离时，清空 ViewModelStore，可以释放资源
        viewModelStore.clear()
        // The store is cleared first, so each ViewModel's onCleared runs before this hook.
        onViewDetached()
    }

    /**
     * 当视图的可见性发生变化时调用
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The visibility belongs to changedView, which may be an ancestor, so an ancestor's change
        // also fires these hooks.
        when (visibility) {
            VISIBLE -> {
                onViewShown()
            }
            INVISIBLE, GONE -> {
                onViewHidden()
            }
        }
    }

    /**
     * 当 View 绑定到屏幕时调用
     */
    abstract fun onViewAttached()

    /**
     * 当 View 从屏幕上分离时调用
     */
    abstract fun onViewDetached()

    /**
     * 当 View 可见时调用
     */
    abstract fun onViewShown()

    /**
     * 当 View 变为不可见（但仍然被添加）时调用
     */
    abstract fun onViewHidden()

    /** A child view by id, as the subclass keeps it (WebContainerView caches them). */
    open fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * By default this does nothing.
     */
    open fun clearCachedViews() {
    }

}
