/*
 * Shows a centred, non-cancelable message dialog whose title closes it and finishes activities,
 * while its subtitle only closes it. Width is the screen width less 80dp, height wraps content,
 * and the window background is removed.
 */
package app.ui.dialog3

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.row.RowBinding
import app.base.core.AppContext
import app.ui.base2.BaseDialogFragment
import com.dlsj.hojjdt.R

class MessageDialogFragment : BaseDialogFragment<RowBinding>(R.layout.k3m) {

    override fun setGravity() = Gravity.CENTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside touches do not close it, so it stays until code dismisses it.
        setCancelable(false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun setClickListeners() {
        getBinding().textTitle.setOnClickListener(DismissAndFinishClickListener(this))
        getBinding().textSubtitle.setOnClickListener(DismissClickListener(this))
    }

    /**
     * The +0.5f rounds the dp conversion: at density 2.75, 80dp is 220.5, truncated to 220px, so a
     * 1080px screen gives 860.
     */
    override fun getDialogWidth(): Int {
        // screen width minus 80dp
        return resources.displayMetrics.widthPixels - (80f * AppContext.getApplication().resources.displayMetrics.density + 0.5f).toInt()
    }

    override fun getLayoutHeight() = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun show(manager: FragmentManager) = MessageDialogFragment().show(manager, MessageDialogFragment::class.java.name)
    }
}
