package app.webview.fragment

import android.webkit.WebViewClient

/** The web fragment's page client: pages and their links open inside the fragment's own WebView. */
class FragmentWebViewClient(private val fragment: BaseWebViewFragment<*, *>) : WebViewClient()
