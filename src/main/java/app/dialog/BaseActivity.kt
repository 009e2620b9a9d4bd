/*
 * Builds a generic activity whose view binding T and view model M are created by reflection from
 * the type arguments of the subclass's superclass, then applies a default status bar setup that
 * subclasses can adjust. One loading tip is created lazily and shared by showLoading, hideLoading,
 * restartLoading, dismissLoading and updateLoadingMessage through its disabled flag.
 * restartLoading leaves that flag set so later updateLoadingMessage calls take effect, and
 * dismissLoading clears it before hiding. The class also tracks foreground state across onStop and
 * onRestart, can swallow the back key, and builds message dialogs whose buttons appear only for
 * non-empty texts.
 */
package app.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.text.codec.TextDecoder
import app.ui.core.theme.AdManager
import app.ui.tip.ProgressTipView
import app.window.statusbar.StatusBar
import com.dlsj.hojjdt.R
import com.encoded.text.util.StringDecoder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

/**
 * The runtime class's direct superclass must be BaseActivity with concrete classes as type
 * arguments; otherwise the casts in initBindingAndViewModel throw ClassCastException, which is not
 * caught there.
 */
abstract class BaseActivity<T : ViewDataBinding, M : ViewModel> :
    AppCompatActivity() {

    /**
     * Stays uninitialised if reflection fails with one of the caught exceptions, so later access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    lateinit var viewModel: M

    /**
     * 加载对话框
     */
    private var loadingDialog: ProgressTipView? = null

    /**
     * 页面是否在前台（onStop 后为 false，onRestart 后为 true）
     */
    var resumed = true


    open fun isFullScreen(): Boolean = false

    /**
     * The default looks the view up directly on every call and keeps no cache, so clearViewCache
     * has nothing to clear here.
     */
    open fun findCachedView(id: Int): View? = findViewById(id)

    open fun clearViewCache() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBindingAndViewModel()

        // 沉浸状态栏（先默认配置，子类可以通过 configureStatusBar 覆盖这里）
        var statusBar = StatusBar.with(this)

        // The default configuration is applied first, so whatever configureStatusBar changes wins
        // before setup() applies it.
        statusBar.statusBarAlpha(isFullScreen(), 0.2f)
        configureStatusBar(statusBar).setup()

        supportActionBar?.hide()


    }


    private fun initBindingAndViewModel() {
        // 获取父类的泛型类型
        val genericSuperclass = javaClass.genericSuperclass

        val type = genericSuperclass as ParameterizedType

        try {
            // 获取T
            val type1 = type.actualTypeArguments[0]
            // javaPrimitiveType gives primitive boolean, matching the static
            // inflate(LayoutInflater, ViewGroup, boolean) that data binding generates.
            val params = arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            // Tries a lookup by name first; on failure it takes the first static method with
            // exactly these parameter types, and if none exists it rethrows the original
            // exception, which the outer catch logs.
            val method = try {
                (type1 as Class<*>).getDeclaredMethod(StringDecoder.decode(byteArrayOf(), 187), *params)
            } catch (e: NoSuchMethodException) {
                // 名称取不到时，按参数 (LayoutInflater, ViewGroup, boolean) 找 T 的静态方法
                (type1 as Class<*>).declaredMethods.firstOrNull {
                    // Only the first match in declaredMethods is used, and that array has no
                    // guaranteed order.
                    Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(params)
                } ?: throw e
            }
            //反射获取到binding对象
            binding = method.invoke(
                null, layoutInflater, null, false
            ) as T

            setContentView(binding.root)

            //反射获取到M对象
            val viewModelClass = type.actualTypeArguments[1] as Class<M>
            // With the activity as owner, the same view model instance is returned again after a
            // configuration change.
            viewModel = ViewModelProvider(this).get(viewModelClass)


        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    override fun onRestart() {
        super.onRestart()
        resumed = true
    }

    override fun onStop() {
        super.onStop()
        resumed = false
    }

    /**
     * 开始加载数据，并更新提示信息
     */
    fun restartLoading(message: String? = TextDecoder.decode(byteArrayOf(), 26)) {
        // On the first call the tip is still null, so this step is skipped and showLoading creates
        // it.
        loadingDialog?.disabled = false
        showLoading(message)
        // Leaves the flag set so that updateLoadingMessage applies new text until dismissLoading
        // clears it.
        loadingDialog?.disabled = true
    }

    open fun onInitView() {
    }

    /**
     * 隐藏正在加载中提示
     */
    public fun hideLoading() {

        if (loadingDialog != null) {
            // Does not change the disabled flag, so updateLoadingMessage keeps working after this.
            loadingDialog!!.hide()
        }

    }

    /**
     * 清除标记后隐藏加载提示
     */
    public fun dismissLoading() {
        loadingDialog?.disabled = false
        hideLoading()
    }

    /**
     * 显示正在加载中提示
     *
     * @param message 提示文字
     */
    public fun showLoading(message: String? = TextDecoder.decode(byteArrayOf(), 98)) {
        // Created once and reused for every later show, hide and update.
        if (loadingDialog == null) {
            loadingDialog = ProgressTipView(this)
        }
        loadingDialog!!.showMessage(message)
    }

    /**
     * 更新提示文字
     * @param message
     */
    fun updateLoadingMessage(message: String) {
        // Text is changed only while the flag is set, that is after restartLoading and before
        // dismissLoading; otherwise the message is dropped.
        if (loadingDialog != null && loadingDialog!!.disabled) {
            loadingDialog!!.update(message)
        }
    }

    open fun getLoadingView(): View? {
        return null
    }

    open fun configureStatusBar(statusBar: StatusBar): StatusBar {
        return statusBar
    }


    open fun onStatusMessage(message: String) {

    }


    open fun shouldInterceptBack(): Boolean {
        return false
    }


    open fun onLoadingMessage(message: String) {

    }

    open fun getPageTitle(): String {
        return title.toString();
    }

    open fun getBackgroundColor(): Int {
        return AdManager.getActivityColor(this, R.color.white);
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        // 子类需要拦截返回键时直接消费
        if (keyCode == KeyEvent.KEYCODE_BACK && shouldInterceptBack()) {
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * 显示消息提示对话框
     *
     */
    fun showAlertDialog(
        title: String = StringDecoder.decode(byteArrayOf(), 110), message: String = "",
        cancancel: Boolean = true, cancelText: String? = TextDecoder.decode(byteArrayOf(), 54),
        cancelCallback: (() -> Unit)? = null,
        sureText: String? = "", sureCallback: (() -> Unit)? = null,
        dismissCallback: (() -> Unit)? = null
    ) {
        val builder = MessageDialog.Builder(this)
        builder.setMessage(message)
        builder.setTitle(title)
        builder.setCancelable(cancancel)

        // The negative button is added only for non-null, non-empty text; the positive button's
        // default of "" leaves it out unless the caller passes text.
        if (!cancelText.isNullOrEmpty()) {
            builder.setNegativeButton(
                cancelText,
                object : ItemClickHandler {
                    override fun onClick() {

                        cancelCallback?.invoke()
                    }
                }
            )

        }


        if (!sureText.isNullOrEmpty()) {
            builder.setPositiveButton(
                sureText, object : ActionClickHandler {
                    override fun onClick() {
                        sureCallback?.invoke()
                    }
                })
        }

        val dialog = builder.create().apply {
            // The dismiss listener is attached only when a callback is given.
            if (dismissCallback != null)
                setOnDismissListener { _ ->
                    dismissCallback.invoke()
                }
        }
        dialog.show()


    }

}
