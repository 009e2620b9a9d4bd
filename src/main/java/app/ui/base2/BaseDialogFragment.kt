package app.ui.base2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * 基类 DialogFragment —— 以 DataBindingUtil.inflate 加载 [layoutResId]，
 * 视图创建后设置点击事件，显示时按 [getDialogWidth]、[getLayoutHeight]、[setGravity] 布置窗口。
 */
abstract class BaseDialogFragment<VB : ViewDataBinding>(private val layoutResId: Int) : DialogFragment() {

    private var binding: VB? = null

    fun getBinding(): VB = binding!!

    open fun setGravity(): Int = Gravity.CENTER

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getLayoutHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun setClickListeners() {}

    open fun clearViewCache() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        binding?.lifecycleOwner = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(getDialogWidth(), getLayoutHeight())
            setGravity(this@BaseDialogFragment.setGravity())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
