/*
 * Base fragment for screens that host a WebView. After the view is created, it attaches this
 * package's WebViewClient and WebChromeClient and turns on JavaScript, DOM storage, default
 * caching and mixed-content compatibility.
 */
package app.webview.fragment

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import app.ui.base2.BaseBindingFragment
import app.viewmodel.BaseViewModel

abstract class BaseWebViewFragment<VB : ViewDataBinding, VM: BaseViewModel>(layoutId: Int) : BaseBindingFragment<VB,VM>(
    layoutId
) {

    /**
     * May return null, and then no clients or settings are applied.
     */
    abstract fun getWebView(): WebView?

    var loadingIndicator: ImageView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getWebView()?.let { webView ->
                webView.webViewClient = FragmentWebViewClient(this)
                // The chrome client also keeps the WebView, which it later reloads after a
                // location grant.
                webView.webChromeClient = FragmentWebChromeClient(this, webView)
                webView.settings.apply {
                    javaScriptEnabled = true
                    setSupportZoom(false)
                    displayZoomControls = true
                    builtInZoomControls = false
                    cacheMode = WebSettings.LOAD_DEFAULT
                    domStorageEnabled = true
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
        }
    }
}
