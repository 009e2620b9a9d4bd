/*
 * A base dialog fragment that builds its data-binding layout by reflection from the subclass's
 * type argument, then locks and styles the dialog window. The order is fixed by the fragment
 * lifecycle. onCreate sets the no-title style, and onCreateView inflates the binding.
 * onViewCreated makes the dialog non-cancelable, applies the window attributes from the
 * overridable getters and sets viewCreated. onDestroyView clears the flag and the view cache, and
 * onDismiss notifies callback once and then drops it.
 */
package app.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.ui.theme.getColor
import com.common.text.codec.StringDecoder
import com.dlsj.hojjdt.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.util.LinkedHashMap

abstract class BindingDialogFragment<Binding : ViewDataBinding> : DialogFragment(), View.OnClickListener {

    /**
     * Of these hooks, this class itself calls only onDismissed; the others have empty defaults so
     * subclasses override just what they use.
     */
    abstract class DialogCallback {
        open fun onShow(fragment: BindingDialogFragment<*>, vararg args: Any?) {}
        open fun onUpdate(fragment: BindingDialogFragment<*>, vararg args: Any?){}
        open fun onEvent(fragment: BindingDialogFragment<*>, vararg args: Any?){}
        open fun onDismissed() {}
    }

    var callback: DialogCallback? = null
    private var animationStyle: Int = 0
    private var viewCreated: Boolean = false
    private val keyListenerEnabled: Boolean = true
    /**
     * 17 equals Gravity.CENTER, so dialogs are centred unless getGravity is overridden.
     */
    private val defaultGravity: Int = 17

    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    lateinit var binding: Binding

    /**
     * Built on the first getBackgroundDrawable call and reused after that.
     */
    private val backgroundLazy: Lazy<ColorDrawable> = lazy {
        ColorDrawable(this@BindingDialogFragment.getColor(R.color.he6))
    }

    fun isViewCreated(): Boolean = viewCreated

    open fun isKeyListenerEnabled():Boolean = keyListenerEnabled

    open fun getBackgroundDrawable(): Drawable = backgroundLazy.value

    open fun getGravity(): Int = defaultGravity

    open fun getWindowAnimations():Int = animationStyle

    /**
     * -2 is WRAP_CONTENT, for both width and height.
     */
    open fun getLayoutWidth(): Int = -2

    open fun getLayoutHeight(): Int = -2

    /**
     * Does nothing while the dialog or its window is null; an animation style of 0 keeps the
     * window's existing animations.
     */
    private fun applyWindowAttributes() {
        dialog?.window?.apply {
            setBackgroundDrawable(getBackgroundDrawable())
            attributes = attributes.apply {
                this.gravity = getGravity()
                this.width = getLayoutWidth()
                this.height = getLayoutHeight()
                if (getWindowAnimations() != 0) {
                    this.windowAnimations = getWindowAnimations()
                }
            }
        }
    }

    // Creates the binding by reflection on the class given as the generic type argument.
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Requires the concrete subclass to extend this class directly with a concrete binding
        // type; otherwise this cast throws, outside the try.
        val superClass = javaClass.genericSuperclass as ParameterizedType
        try {
            val bindingClass = superClass.actualTypeArguments[0] as Class<*>
            // Finds the static method taking (LayoutInflater, ViewGroup, boolean);
            // Boolean::class.java is the primitive boolean type.
            val bindMethod = bindingClass.getDeclaredMethod(
                StringDecoder.decode(byteArrayOf(), 179),
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            @Suppress("UNCHECKED_CAST")
            binding = bindMethod.invoke(null, inflater, container, false) as Binding
            // Lets LiveData-backed bindings update only while the fragment's view is alive.
            binding.lifecycleOwner = viewLifecycleOwner
            return binding.root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // On failure binding stays uninitialized, so any later read of it throws.
        return null
    }

    private fun configureDialog() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
    }

    private class BackKeyListener : DialogInterface.OnKeyListener {
        /**
         * Consumes the back key on both down and up, so back never dismisses the dialog; other
         * keys return false and pass through.
         */
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * On the first call for an id, it searches the view and stores the hit; later calls return the
     * stored view. A missing view or id returns null and is not cached.
     */
    open fun findViewCached(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, container)
    }

    override fun onDestroyView() {
        viewCreated = false
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so they must be dropped before the next
        // view is created.
        clearViewCache()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        callback?.onDismissed()
        // Cleared so each assigned callback is told of dismissal at most once and is not retained.
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isKeyListenerEnabled()) configureDialog()
        applyWindowAttributes()
        viewCreated = true
    }

    override fun onClick(view: View) {

    }

}
