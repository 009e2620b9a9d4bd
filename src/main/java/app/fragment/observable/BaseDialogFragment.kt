package app.fragment.observable

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import io.reactivex.rxjava3.core.Observable

/**
 * Dialog base whose content is a data binding and whose result code (set by [setResultCode], also from onDismiss) is handed to the stream of [observe] once the dismissed dialog is gone.
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {

    private var binding: ViewDataBinding? = null
    private val resultState = IntObservableState()
    private var resultCode = 0

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open val gravity: Int get() = Gravity.NO_GRAVITY

    open val backgroundDrawable: Drawable? get() = null

    fun setResultCode(code: Int) {
        resultCode = code
    }

    /** The dialog's lifecycle scope, for the work its screens start (they name it uiScope or dialogScope). */
    fun uiScope(): CoroutineScope = lifecycleScope

    fun dialogScope(): CoroutineScope = uiScope()

    fun observe(manager: FragmentManager, tag: String?): Observable<Int> =
        resultState.showDialog(manager, tag, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = createBinding(inflater, container)
        created.lifecycleOwner = viewLifecycleOwner
        binding = created
        return created.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setLayout(getDialogWidth(), getDialogHeight())
            if (gravity != Gravity.NO_GRAVITY) window.setGravity(gravity)
            backgroundDrawable?.let { window.setBackgroundDrawable(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        resultState.emit(resultCode)
        resultState.dispose()
    }
}
