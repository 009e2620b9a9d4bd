/*
 * Reloads the held WebView when run from a posted Handler task.
 */
package app.webview.fragment

import android.webkit.WebView

class ReloadRunnable(private val webView: WebView): Runnable {

    override fun run() {
        webView.run { reload() }
    }
}
