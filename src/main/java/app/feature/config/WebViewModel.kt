/*
 * Sets up a WebView and publishes its loading progress, page-completion result and current URL as
 * LiveData holding ValueState. setupWebView must run first: it applies the settings, picks one of
 * two clients by urlFilterActive, and attaches a DownloadStartListener and a chrome client that
 * reports progress. File uploads span two calls. onShowFileChooser stores the WebView callback and
 * starts a chooser, and handleActivityResult, which the hosting activity has to forward its
 * results to, delivers the chosen URIs and clears the callback.
 */
package app.feature.config

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import app.base.core.AppContext
import app.nav.fragment.findActivityOrNull
import app.lifecycle.disposable.ValueState
import app.base.common.core.util.log.logDebug
import app.databinding2.UrlFilter
import app.text.builder.util.StringConcat
import app.text.cipher.codec.impl.StringCipher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.strings.codec.runtime.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class WebViewModel : ViewModel() {

    /**
     * Read only by SchemeWhitelistClient, which lowercases each URL's scheme before the lookup, so
     * entries must be lowercase to match; with an empty list every URL that has a scheme is
     * blocked.
     */
    val allowedSchemes = mutableListOf<String>()

    private var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * The same code launches the chooser and is checked in handleActivityResult to recognise its
     * result.
     */
    private val fileChooserRequestCode = 36865


    val progress =
        MutableLiveData<ValueState<Int>>(ValueState.Failed(StringDecoder.decode(byteArrayOf(), 63)))

    val pageFinished =
        MutableLiveData<ValueState<Boolean>>(ValueState.Loaded(true))

    val urlState =
        MutableLiveData<ValueState<String>>(
            ValueState.Failed(StringCipher.decode(byteArrayOf(), 131))
        )

    fun setupWebView(
        webView: WebView,
        url: String?,
        webBridge: WebBridge?,
        urlFilterActive: Boolean
    ) {
        webView.settings.apply {
            blockNetworkImage = false
            javaScriptEnabled = true
            domStorageEnabled = true
            // Every load goes to the network, and an https page may not pull in http subresources.
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        webView.webViewClient = if (urlFilterActive) UrlFilterWebViewClient(webBridge)
        else SchemeWhitelistClient(webBridge)

        webView.setDownloadListener(DownloadStartListener())

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Only 100 counts as Loaded; evaluateScript gets the url passed to setupWebView,
                // not necessarily the page now shown.
                if (newProgress == 100) {
                    progress.postValue(ValueState.Loaded(100))
                    // handle custom java script
                    evaluateScript(url, webView)
                } else {
                    progress.postValue(ValueState.Empty(newProgress))
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Returning true tells the WebView that this callback will be answered; it is held
                // until handleActivityResult delivers a result, and a new request replaces it.
                this@WebViewModel.fileCallback = filePathCallback
                openFileChooser(webView!!.context!!.findActivityOrNull()!!)
                return true
            }
        }
    }

    inner class UrlFilterWebViewClient(webBridge: WebBridge?) : BaseWebViewClient(webBridge) {

        private val consumer = UrlCheckConsumer()
        private val urlFilter = UrlFilter(consumer)

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            view ?: return true
            url ?: return true
            // The consumer is shared across calls, so its flag is reset first; only accept or
            // setChecked can set it to true for this URL.
            consumer.reset()
            val checkResult = urlFilter.filter(url)
            // Returning true stops the WebView from loading. For example, a filter result of 0, or
            // a consumer that never marked the URI allowed, blocks it; otherwise the base client
            // decides.
            if (checkResult == 0 || !consumer.isChecked()) return true
            return super.shouldOverrideUrlLoading(view, url)
        }

        /**
         * Consumes the [Uri] and records whether [urlFilter] allows it.
         */
        inner class UrlCheckConsumer : Consumer<Uri> {

            private var checked = false

            fun reset() {
                checked = false
            }

            fun setChecked(check: Boolean) {
                checked = check
            }

            fun isChecked(): Boolean {
                return checked
            }

            override fun accept(t: Uri) {
                // The flag comes from the same urlFilter that produced the Uri.
                checked = urlFilter.isAllowed(t)
            }
        }
    }

    inner class SchemeWhitelistClient(webBridge: WebBridge?) : BaseWebViewClient(webBridge) {

        /**
         * Only this client updates pageFinished, so with UrlFilterWebViewClient it keeps its
         * initial Loaded(true).
         */
        override fun onPageCompleted(view: WebView, url: String, hasError: Boolean) {
            super.onPageCompleted(view, url, hasError)
            if (!hasError) {
                pageFinished.postValue(ValueState.Loaded(true))
            } else {
                pageFinished.postValue(
                    ValueState.Failed(
                        StringCipher.decode(byteArrayOf(), 176),
                        true
                    )
                )
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            view ?: return true
            url ?: return true

            val scheme = Uri.parse(url).scheme?.lowercase()
            scheme ?: return false
            return !allowedSchemes.contains(scheme)
        }
    }

    private fun evaluateScript(url: String?, webView: WebView) {
        url?.apply {
            if (isNotEmpty()) {
                var domain = this
                // Without the expected prefix, the url is replaced by the string StringConcat
                // builds around it; either form is then run as script source.
                if (!domain.startsWith(StringCipher.decode(byteArrayOf(), 145))) {
                    domain = StringConcat.appendDecoded(byteArrayOf(), 238, StringBuilder(), domain)
                }
                webView.evaluateJavascript(domain) { value ->
                    logDebug(StringDecoder.decode(byteArrayOf(), 243) + urlState)
                }
            }
        }
    }

    fun goBackIfPossible(webView: WebView?): Boolean {
        webView?.apply {
            // True tells the caller the back navigation was consumed; a null view or empty history
            // returns false.
            if (canGoBack()) {
                goBack()
                return true
            }
        }
        return false
    }

    fun loadLastUrl(webView: WebView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (webView.webViewClient as? BaseWebViewClient)?.errorReceived = false
        }
        // Nothing is loaded when the current state yields no value; a setUrl posted moments
        // earlier may not be applied yet.
        urlState.value?.value?.let { web ->
            webView.loadUrl(web)
        }
    }

    fun setUrl(url: String) {
        // postValue can be called from any thread; the value lands on the main thread later.
        urlState.postValue(ValueState.Loaded(url))
    }

    fun openFileChooser(activity: Activity): Boolean {
        val i = Intent(StringCipher.decode(byteArrayOf(), 86))
        i.addCategory(StringCipher.decode(byteArrayOf(), 19))
        i.type = StringCipher.decode(byteArrayOf(), 31)

        try {
            // The result arrives in the activity's onActivityResult, which must pass it to
            // handleActivityResult.
            activity.startActivityForResult(
                Intent.createChooser(
                    i,
                    StringCipher.decode(byteArrayOf(), 61)
                ), fileChooserRequestCode
            )
        } catch (e: Exception) {
            // Starting the chooser can throw when nothing handles the intent; the toast is shown
            // and false is returned.
            Toast.makeText(
                AppContext.instance.application,
                StringCipher.decode(byteArrayOf(), 209),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        return true
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            // Cancellation answers the callback with null for any request code, which lets the
            // WebView offer a chooser again; other result codes leave the callback untouched.
            Activity.RESULT_CANCELED -> {
                fileCallback?.onReceiveValue(null)
                fileCallback = null
            }

            Activity.RESULT_OK -> {
                // Handle file selection result
                if (requestCode == fileChooserRequestCode) {
                    // A single pick arrives in data.data; otherwise clipData supplies several, for
                    // example three files give a three-element array; if both are absent, null is
                    // delivered.
                    fileCallback?.onReceiveValue(
                        if (data != null && resultCode == Activity.RESULT_OK)
                            data.data?.let { arrayOf(it) }
                                ?: data.clipData?.let { clip -> Array(clip.itemCount) { clip.getItemAt(it).uri } }
                        else null
                    )
                    fileCallback = null
                }
            }
        }
    }
}
