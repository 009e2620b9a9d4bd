/*
 * Shows a WebView only after a value taken from LockedCache proves to be a RouteState, otherwise
 * the host activity finishes. The view model comes from RouteViewModel.ViewModelFactory, which is
 * why initView can cast it back. Views found by id stay in viewCache23 until the view is
 * destroyed.
 */
package app.web.ui

import android.view.View
import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import app.feature.sense.web.databinding.WebPageBinding
import app.cache.threads.LockedCache
import app.strings.decode.core.impl.Decoder
import app.ui.base2.BaseBindingFragment
import app.viewmodel.BaseViewModel
import com.dlsj.hojjdt.R
import com.shield.text.codec.StringDecoder

/**
 * 标准Fragment
 */
class WebPageFragment : BaseBindingFragment<WebPageBinding, BaseViewModel>(R.layout.fragment_web_page) {

    companion object {
        init {
            Decoder.decode(byteArrayOf(), 217)
        }
    }

    @JvmField
    val viewCache23: MutableMap<Int, View> = LinkedHashMap()

    @JvmField
    var url: String? = ""


    override fun initView() {
        // Any value that is not a RouteState, including null or a missing cache instance, ends the
        // activity.
        if (LockedCache.instance?.take(StringDecoder.decode(byteArrayOf(), 208)) !is RouteState) {
            requireActivity().finish()
            return
        }
        url = null
        (viewModel as RouteViewModel).apply {
            with((binding as WebPageBinding).webView) {
                val webSettings = settings
                settings.blockNetworkImage = false
                // 设置js解析
                webSettings.javaScriptEnabled = true
                webSettings.domStorageEnabled = true
                // LOAD_NO_CACHE makes WebView fetch resources from the network rather than its
                // cache; compatibility mode lets a secure page load some insecure content.
                webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
                webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                //设置WebViewClient
                this.webViewClient = PageWebViewClient()
                //设置WebChromeClient
                this.webChromeClient = PageChromeClient()
            }
            (binding as WebPageBinding).webView.loadUrl(url)
        }

    }

    override fun createViewModel(): BaseViewModel =
            ViewModelProvider(this, RouteViewModel.ViewModelFactory()).get(RouteViewModel::class.java)

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache23.clear()
    }

    override fun clearViewCache() {
        viewCache23.clear()
    }

    /**
     * Returns the cached view for an id, else finds it under the root view and caches it; returns
     * null, caching nothing, when there is no root view or no match.
     */
    override fun getCachedView(layoutId: Int): View? {
        var view = viewCache23[layoutId]
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById(layoutId) ?: return null
            viewCache23[layoutId] = view
        }
        return view
    }

}
