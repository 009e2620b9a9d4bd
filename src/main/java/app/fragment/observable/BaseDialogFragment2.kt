/*
 * Base dialog fragment that inflates a data binding as its content, sizes and styles its window
 * through overridable properties, and passes results to callers through a FragmentDisposable.
 * observe shows the dialog through that disposable and returns its Observable, while publish emits
 * into the same lazily created instance. The binding gets this fragment as its lifecycle owner
 * only on the frame after onActivityCreated, when onBindingReady also runs. onDestroyView unbinds
 * it.
 */
package app.fragment.observable

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Choreographer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.base.core.BaseDialogFragment
import app.base.core.ScreenDimens
import app.view.drawable.RoundedDrawable
import io.reactivex.rxjava3.core.Observable
import common.ui.dimens.dp
import kotlin.math.roundToInt

/**
 * 支持结果回传单向数据流的 Fragment 基类。
 *
 * 调用方通过 [observe] 获得结果流，子类在合适的时机调用 [publish] 发射结果。
 */
abstract class BaseDialogFragment2<T : Any> : BaseDialogFragment() {

    private var binding: ViewDataBinding? = null
    private var subscription: FragmentDisposable<T>? = null

    /**
     * A negative value leaves the window's elevation untouched.
     */
    open val dialogElevation: Int = -1
    open val dialogHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    /** 期望的宽高比（宽/高）。默认 0 表示不启用。正值且窗口测量宽度有效时，LayoutParams.height 将按比例计算，否则走 [dialogHeight]。 */
    var dimRatio: Float = 0f

    open val dialogBackground: Drawable
        get() = roundDrawable

    open val dialogGravity: Int = Gravity.NO_GRAVITY

    /**
     * Screen width minus 72 dp. With no context it subtracts 72 raw pixels instead.
     */
    open val dialogWidth: Int
        get() = ScreenDimens.getScreenWidth() - (context?.dp(72) ?: 72)

    /**
     * White rounded background with an 8 dp radius. The radius is set only when a context exists
     * at first use.
     */
    private val roundDrawable by lazy {
        RoundedDrawable(context, Color.WHITE).also {
            context?.let { ctx -> it.setRadius(ctx.dp(8)) }
        }
    }

    abstract fun createSubscription(): FragmentDisposable<T>

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?

    private fun subscription(): FragmentDisposable<T>? {
        if (subscription == null) {
            subscription = createSubscription()
        }
        return subscription
    }

    open fun configureWindow(window: Window) {}

    open fun onBindingReady() {}

    open fun publish(value: T) {
        subscription()?.emit(value)
    }

    fun bindOnNextFrame(){
        // Runs on the next Choreographer frame. If clearBinding runs in between, binding is null
        // and only onBindingReady runs.
        Choreographer.getInstance().postFrameCallback {
            binding?.lifecycleOwner = this
            onBindingReady()
        }
    }

    fun clearBinding() {
        binding?.apply {
            unbind()
            lifecycleOwner = null
        }
        binding = null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindOnNextFrame()
    }
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater, container)
        // createBinding must return non-null here, or this line throws.
        return binding!!.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Companion2(context, theme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinds but keeps the reference, unlike clearBinding, which also drops it.
        binding?.apply {
            unbind()
            lifecycleOwner = null
        }
    }

    fun observe(manager: FragmentManager, tag: String?): Observable<T> {
        return subscription()!!.showDialog(manager, tag, this)
    }

    inner class Companion2(context: Context?, theme: Int) : AppCompatDialog(context, theme) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            window?.apply {
                setBackgroundDrawable(dialogBackground)
                val dw = dialogWidth
                val dh = dialogHeight
                // Example: a width of 900 px with dimRatio 1.5 gives a height of 600. A
                // non-positive width such as MATCH_PARENT (-1) falls back to dialogHeight.
                val finalH = if (dimRatio > 0f && dw > 0) {
                    (dw / dimRatio).roundToInt()
                } else {
                    dh
                }
                setLayout(dw, finalH)
                setClipToOutline(true)
                if (dialogElevation >= 0) {
                    decorView.elevation = dialogElevation.toFloat()
                }

                if (dialogGravity != Gravity.NO_GRAVITY) {
                    setGravity(dialogGravity)
                }

                // Runs last, so subclasses can override any window setting made above.
                configureWindow(this)
            }
        }

        override fun onStart() {
            super.onStart()
            window?.decorView?.apply {
                // Clears the decor view's padding each time the dialog starts, so the content
                // fills the size set in onCreate.
                setPadding(0, 0, 0, 0)
            }
        }
    }
}
