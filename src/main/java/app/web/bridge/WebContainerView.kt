/*
 * Hosts a WebView in an inflated layout and ties its setup and teardown to attach and detach.
 * Attaching installs a navigation client, a progress client and the web settings. Detaching stops,
 * blanks, clears and destroys the WebView. Navigation stays inside the WebView only for URLs that
 * start with one of two decoded prefixes. Other URLs go to an outside activity through an Intent.
 * Load progress adds a rotating ImageView to the WebView's parent and removes it at completion.
 * Subclasses also get a view lookup cache keyed by id.
 */
package app.web.bridge

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.codec.text.TextDecoder
import app.ui.lifecycle.ViewModelLayout
import app.web.bridge.databinding.WebContainerBinding
import com.codec.strings.StringDecoder
import com.dlsj.hojjdt.R

abstract class WebContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewModelLayout(context, attrs) {

    val viewCache = mutableMapOf<Int, View>()
    private val binding = WebContainerBinding.inflate(LayoutInflater.from(context), this, true)
    val webView: WebView get() = binding.webView

    /**
     * showLoadingView returns early whenever this is set.
     */
    private var loadingView: ImageView? = null

    private fun setupWebView() {
        with(binding) {
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    try {
                        // A URL matching neither prefix opens an outside activity and leaves the
                        // current page in place. A matching URL falls through to loadUrl below.
                        if (!(url.startsWith(StringDecoder.decode(byteArrayOf(
                            -29, -60, -20, -29, -125, 119
                        ), 67)) || url.startsWith(TextDecoder.decode(byteArrayOf(
                            115, -67, 103, -69
                        ), 235)))) {
                            context.startActivity(
                                Intent(
                                    TextDecoder.decode(byteArrayOf(
                                        -95, -27, -108, 56
                                    ), 171),
                                    Uri.parse(url)
                                )
                            )
                            return true
                        }
                    } catch (e: Exception) {
                        // If starting the activity throws, the navigation is still consumed, so
                        // nothing loads.
                        return true
                    }
                    // The URL is loaded into this same WebView, and returning true stops any other
                    // handling of it.
                    view.loadUrl(url)
                    return true
                }
            }

            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // Every update below 100 asks for the spinner again, and the guard in
                    // showLoadingView absorbs the repeats. The cast requires the WebView's parent
                    // to be a ViewGroup.
                    if (newProgress < 100) {
                        showLoadingView(view.parent as ViewGroup)
                    } else {
                        removeLoadingView(view.parent as ViewGroup)
                    }
                }
            }

            with(webView.settings) {
                javaScriptEnabled = true
                setSupportZoom(false)
                displayZoomControls = true
                builtInZoomControls = false
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                allowFileAccess = true
            }
        }
    }

    override fun onViewDetached() {
        binding.run {
            webView.stopLoading()
            // Teardown runs in this order: stop loading, load empty content, clear history, remove
            // from the layout, then destroy. Once destroyed, this WebView must not be used again.
            webView.loadDataWithBaseURL(
                null, "", StringDecoder.decode(byteArrayOf(
                    -11, 5, -80, 37
                ), 212), TextDecoder.decode(byteArrayOf(
                    -103, -87, -121, 74, -62, 69
                ), 158), null
            )
            webView.clearHistory()
            binding.root.removeView(webView)
            webView.destroy()
        }
    }

    override fun onViewAttached() {
        // Clients and settings are applied again on every attach.
        setupWebView()
    }

    fun removeLoadingView(view: ViewGroup) {
        loadingView?.let {
            view.removeView(it)
            loadingView!!.animation?.cancel()
        }
    }

    fun showLoadingView(parent: ViewGroup) {
        if (loadingView != null) return
        loadingView = ImageView(parent.context).apply {
            setImageResource(R.drawable.ic_web_loading)
            scaleType = ImageView.ScaleType.FIT_XY
            // The spinner is 150 by 150 pixels, centred by constraining all four sides to the
            // parent. These constraints only take effect when the parent is a ConstraintLayout.
            layoutParams = ConstraintLayout.LayoutParams(150, 150).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            parent.addView(this)
            // Turns the image a full 360 degrees every 2000 ms and restarts without end.
            ObjectAnimator.ofFloat(this, StringDecoder.decode(byteArrayOf(
                -121, -80, -68, -16, -29, 2
            ), 137), 0f, 360f).apply {
                duration = 2000
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
                start()
            }
        }
    }

    override fun findCachedView(id: Int): View? {
        // A view is cached only when found. A missing id is looked up with findViewById again on
        // each call.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * After this, the next lookup of each id searches the view tree again.
     */
    override fun clearCachedViews() {
        viewCache.clear()
    }
}
