/*
 * WebView client that records in hasError whether the main page failed and chooses which URLs the
 * WebView loads itself; each request-based navigation clears the flag.
 */
package app.web.ui

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.strings.decode.core.impl.Decoder

class PageWebViewClient : WebViewClient() {

    /**
     * Set to 1 by either error callback, back to 0 when a navigation passes the request-based
     * override; starts at 0.
     */
    @JvmField
    var hasError = 0

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view == null) return
        if (url == null) return
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        hasError = 1
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        hasError = 0
        return super.shouldOverrideUrlLoading(view, request)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Failures of subresources are ignored, so only the main document sets the flag.
        if (request.isForMainFrame) {
            super.onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            hasError = 1
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // False lets WebView load the URL; true, for a URL that starts with neither of the two
        // prefixes, keeps WebView from loading it.
        return if (url == null) false else (!url.startsWith(Decoder.decode(byteArrayOf(), 156)) && !url.startsWith(Decoder.decode(byteArrayOf(), 249)))
    }
}
