package app.fragment.observable

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable

/**
 * Dialog base whose content is a data binding and whose result code (set by [setResultCode]) is handed to
 * the stream of [observe] when the dialog is dismissed.
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {

    private var binding: ViewDataBinding? = null
    private val resultState = IntObservableState()
    private var resultCode = 0

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    fun setResultCode(code: Int) {
        resultCode = code
    }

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
        dialog?.window?.setLayout(getDialogWidth(), getDialogHeight())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        resultState.emit(resultCode)
        resultState.dispose()
    }
}
