/*
 * Shows a full-screen dialog that hosts a web fragment under a toolbar and is reachable through an
 * ARouter route. Its title, url and content are read from the fragment arguments in
 * onActivityCreated, which overwrites whatever the public fields held before. createBinding must
 * run first, because onActivityCreated uses the binding. Every dismissal passes through onDismiss,
 * which reports result code 1.
 */
package app.web.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.fragment.observable.BaseDialogFragment
import app.feature.config.WebRouter
import app.feature.main.databinding.AsyncResult
import app.binding.mapper3.crash2.AdRequest as WindowStyler
import app.text.codec.string.decode.Decoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.dlsj.hojjdt.R
import com.secure.strings.codec.StringDecoder

@Route(path = "/open/dialog/web")
open class WebDialogFragment() : BaseDialogFragment() {

    @JvmField
    var title: String = ""

    @JvmField
    var url: String = ""
    @JvmField
    var content: String = ""

    /**
     * Reading this before createBinding runs throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: AsyncResult

    override fun getTheme(): Int {
        return R.style.tnh
    }
    override fun getDialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun getDialogHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override val gravity: Int
        get() = Gravity.CENTER_HORIZONTAL or Gravity.TOP

    /**
     * The !! throws if the white colour drawable cannot be resolved.
     */
    override val backgroundDrawable: Drawable
        get() = ResourcesCompat.getDrawable(resources, android.R.color.white, null)!!

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewDataBinding {
        binding = AsyncResult.inflate(inflater, parent, false)
        return binding
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { win -> WindowStyler.applyTransparentBars(win) }
        // A missing key yields the "" default, so the toolbar and web fragment get empty values
        // rather than failing.
        title = arguments?.getString(StringDecoder.decode(byteArrayOf(), 98), "").toString()
        url = arguments?.getString(Decoder.decode(byteArrayOf(), 6), "").toString()
        content = arguments?.getString(Decoder.decode(byteArrayOf(), 16), "").toString()
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        // The content argument is passed to the web fragment as its category.
        val fragment =
            WebRouter.createWebFragment(requireContext(), WebRouter.WebParams(url, title, category = content))
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        // Adding through childFragmentManager ties the web fragment's lifecycle to this dialog,
        // and commit applies the transaction asynchronously.
        ft.add(binding.container.id, fragment, Decoder.decode(byteArrayOf(), 206))
        ft.commit()
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // The result is reported after the base dismissal handling has run.
        setResultCode(1)
    }
    companion object {
        @JvmField
        val DEFAULT_TAG: String = StringDecoder.decode(byteArrayOf(), 141)
        /**
         * Returns a dialog with no arguments, so title, url and content stay empty unless
         * arguments are set before it is shown.
         */
        @JvmStatic
        fun newInstance(): WebDialogFragment {
            return WebDialogFragment()
        }
    }
}
