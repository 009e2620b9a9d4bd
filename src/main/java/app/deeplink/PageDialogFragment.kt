/*
 * Shows a full-size dialog with a transparent, undimmed background and hands a URL to the
 * PageLoader singleton, which renders into the dialog's container and reports back through
 * BannerEvent callbacks. The DialogConfig stored in the arguments decides whether loading starts,
 * whether the placeholder is visible and whether the close button dismisses. Each event is
 * forwarded to the caller's resultCallback, and some event types also close the dialog or reveal
 * the close button. If the dialog goes away while a callback is still held, a DISMISSED event is
 * built and sent so the caller still hears an ending.
 */
package app.deeplink

import ad.text.cipher.StringCipher
import ad.text.format.TextHelper
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.ads.nativead.data.BannerEventType
import app.ads.nativead.data.RequestConfig
import app.analytics.impl.PageLoader
import app.cache.observer.Consumer2
import app.config2.ConfigFlags
import app.crypto.aes.ProcessHelper as Process
import app.crash2.AppLog
import app.binding.mapper3.crash2.AdRequest as WindowStyler
import app.databinding.PageDialogBinding
import app.request.option.RequestOption
import app.fragment.observable.BaseDialogFragment
import app.ui.banner.state.BannerEvent
import app.ui.host.FixedParentHost
import com.dlsj.hojjdt.R
import com.strings.codec.runtime.StringDecoder

class PageDialogFragment : BaseDialogFragment() {

    private lateinit var binding: PageDialogBinding

    /**
     * Read on first use from the arguments that newInstance stores; a fragment created any other
     * way has no arguments, and this access then throws.
     */
    private val config by lazy { requireArguments().getSerializable(ARG_CONFIG) as DialogConfig }

    /**
     * Held only in memory and set by newInstance. It is cleared once an ending has been reported,
     * so handleResult and onDismiss cannot both report one.
     */
    private var resultCallback: Consumer2<BannerEvent<RequestConfig>>? = null

    override val backgroundDrawable: Drawable
        get() = checkNotNull(
            ResourcesCompat.getDrawable(
                resources,
                android.R.color.transparent,
                null
            )
        )

    override fun getTheme(): Int = R.style.tnh

    override val gravity: Int get() = 49

    override fun getDialogWidth(): Int = LinearLayout.LayoutParams.MATCH_PARENT

    override fun getDialogHeight(): Int = LinearLayout.LayoutParams.MATCH_PARENT


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // The binding field is assigned here, and loadPage, handleResult and setupClickListeners
        // all read it, so this must run before any of them.
        return PageDialogBinding.inflate(inflater, container, false).also { viewBinding ->
            binding = viewBinding
            if (config.preview) {
                viewBinding.placeholder.visibility = View.VISIBLE
            } else {
                viewBinding.placeholder.visibility = View.GONE
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A zero dim amount, together with the transparent background drawable, leaves whatever is
        // behind the dialog fully visible.
        dialog.window?.let { window ->
            window.setDimAmount(0f)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.let { window ->
            WindowStyler.applyImmersiveFlags(window)
        }

        val url = config.url
        val cancellable = config.cancelable
        val logTag = StringDecoder.decode(byteArrayOf(),0x3F)
        val builder = StringBuilder()
        TextHelper.appendDecoded(byteArrayOf(), 0x66, builder, url)
        AppLog.instance.logInfo(
            logTag,
            builder.append(StringCipher.decode(byteArrayOf(),0x47)).append(cancellable).toString()
        )

        // Example: with a non-empty URL, cancelable false and no pending load for that URL, the
        // second branch sets loadPage to false. With cancelable true, any non-empty URL is loaded.
        var loadPage = true
        if (url.isEmpty()) {
            AppLog.instance.logInfo(StringDecoder.decode(byteArrayOf(),0x1E), StringDecoder.decode(byteArrayOf(),0xF9))
            loadPage = false
        } else if (!cancellable && !PageLoader.getInstance().hasPending(url)) {
            AppLog.instance.logInfo(StringCipher.decode(byteArrayOf(),0x9A), StringDecoder.decode(byteArrayOf(),0x22))
            PageLoader.getInstance().contains(url)
            loadPage = false
        }

        if (loadPage) {
            loadPage(url)
        } else {
            // The state-loss variant lets the dismissal go through even if the host has already
            // saved its state.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    private fun loadPage(url: String) {
        PageLoader.getInstance().load(
            url = url,
            host = FixedParentHost(binding.container),
            owner = this,
            customizer = { this.submitSelection(it) },
            callback = { this.handleResult(it) }
        )
    }

    private fun handleResult(event: BannerEvent<RequestConfig>) {
        AppLog.instance.logInfo(
            StringCipher.decode(byteArrayOf(),0x49),
            Process.getProcessName() + StringDecoder.decode(byteArrayOf(),0x42) + event
        )
        val activity = activity
        // When the host activity is finishing or destroyed, the event is not forwarded and the
        // dialog only closes.
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
            dismissAllowingStateLoss()
            return
        }

        // The event reaches the caller before the switch below, so the caller also receives the
        // events that close the dialog.
        resultCallback?.accept(event)
        // branches are keyed by BannerEventType ordinals
        when (event.eventType.ordinal) {
            6, 7 -> {
                // The callback is cleared before dismissing, so onDismiss does not send a second,
                // DISMISSED event after this one.
                resultCallback = null
                dismissAllowingStateLoss()
            }

            4 -> {
                if (activity is ConfigFlags) {
                    activity.isActive = false
                }
            }

            3 -> {
                // Setting loading to true changes which source string onDismiss reports. The close
                // button gets a listener only from this point on.
                binding.placeholder.visibility = View.GONE
                config.loading = true
                setupClickListeners()
            }

            else -> {}
        }
    }

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun onCloseClicked(it: View) {
        AppLog.instance.logInfo(StringDecoder.decode(byteArrayOf(),0xE0), StringCipher.decode(byteArrayOf(),0xDA))
        // The URL overload of newInstance always passes fullscreen as false, so for dialogs built
        // that way a tap here only logs.
        if (config.fullscreen) {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    private fun submitSelection(requestConfig: RequestConfig) {
        requestConfig.applyRender(RequestOption())
        // A header is added only when both fields are non-empty. Both default to null, so nothing
        // is added unless the caller has set both on the config.
        if ((!config.summary.isNullOrEmpty()) && (!config.title.isNullOrEmpty())) {
            requestConfig.addHeader(config.summary!!, config.title!!)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs only if no terminal event has cleared the callback. It builds a RequestConfig
        // from the URL and tags the event with a source string that depends on whether loading was
        // set.
        resultCallback?.let { callback ->
            val source = if (config.loading) StringDecoder.decode(byteArrayOf(),0x3D) else StringCipher.decode(byteArrayOf(),0x1D)
            val eventType = config.url
            val result = RequestConfig(eventType)
            val closeEvent = BannerEvent(result, BannerEventType.DISMISSED, source)
            callback.accept(closeEvent)
        }
        // The callback is cleared after this, so a repeated dismissal sends nothing more.
        resultCallback = null
    }

    /**
     * Adapts a callback that only needs the event type: the payload and source are dropped, and
     * only eventType is passed on.
     */
    class CallbackAdapter(
        private val delegate: Consumer2<BannerEventType>
    ) : Consumer2<BannerEvent<RequestConfig>> {
        override fun accept(event: BannerEvent<RequestConfig>) {
            delegate.accept(event.eventType)
        }
    }

    data class DialogConfig(
        val url: String,
        val cancelable: Boolean,
        val fullscreen: Boolean,
        val preview: Boolean
    ) : java.io.Serializable {
        /**
         * These mutable fields are left out of equals, hashCode and the constructor. They must be
         * set on the instance after it is created.
         */
        var title: String? = null
        var summary: String? = null
        var loading: Boolean = false

        /**
         * Two configs that differ only in title, summary or loading compare as equal, and hashCode
         * follows the same four fields so the two stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DialogConfig) return false

            if (url != other.url) return false
            if (cancelable != other.cancelable) return false
            if (fullscreen != other.fullscreen) return false
            if (preview != other.preview) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + (if (cancelable) 1 else 0)
            result = 31 * result + (if (fullscreen) 1 else 0)
            result = 31 * result + (if (preview) 1 else 0)
            return result
        }

        override fun toString(): String {
            // Appends the four constructor fields between decoded labels. The preview value and
            // the closing parenthesis go through TextHelper.appendAndClose.
            return TextHelper.appendAndClose(
                StringBuilder()
                    .append(StringCipher.decode(byteArrayOf(),0xA2)).append(url)
                    .append(StringDecoder.decode(byteArrayOf(),0xFB)).append(cancelable)
                    .append(StringDecoder.decode(byteArrayOf(),0x19)).append(fullscreen)
                    .append(StringDecoder.decode(byteArrayOf(),0xA3)),
                preview,
                ')'
            )
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringCipher.decode(byteArrayOf(),0x89)

        private const val ARG_CONFIG = "config"

        @JvmStatic
        fun newInstance(
            config: DialogConfig,
            resultCallback: Consumer2<BannerEvent<RequestConfig>>
        ): PageDialogFragment {
            val fragment = PageDialogFragment()
            // The config goes into the arguments, but the callback is only set on the field and is
            // not saved with them.
            fragment.arguments = Bundle().apply { putSerializable(ARG_CONFIG, config) }
            fragment.resultCallback = resultCallback
            return fragment
        }

        @JvmStatic
        fun newInstance(
            url: String,
            cancellable: Boolean = true,
            callback: Consumer2<BannerEventType>
        ): PageDialogFragment {
            // The preview flag mirrors cancellable and fullscreen is false. For example,
            // cancellable set to true gives a visible placeholder, and the close button never
            // dismisses.
            return newInstance(
                DialogConfig(url, cancellable, false, cancellable),
                CallbackAdapter(callback)
            )
        }
    }
}
