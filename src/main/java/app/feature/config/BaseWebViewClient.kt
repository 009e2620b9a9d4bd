/*
 * Tracks whether the current main-frame page load failed and reports each finished page to
 * subclasses and to a bridge listener. The errorReceived flag is cleared when a navigation is
 * intercepted, set by either error callback, and read in onPageFinished. That method passes the
 * flag to onPageCompleted and then calls listener.loadUrl. Subclasses override onPageCompleted to
 * react to success or failure.
 */
package app.feature.config

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseWebViewClient(
	var listener: WebBridge?,
): WebViewClient() {

	var errorReceived = false

	override fun onReceivedError(webView: WebView?, errorCode: Int, description: String, failingUrl: String) {
		super.onReceivedError(webView, errorCode, description, failingUrl)
		// The older callback sets the flag for every error it receives.
		errorReceived = true
	}

	/**
	 * Does nothing by default; it receives the flag's value at the moment the page finishes.
	 */
	open fun onPageCompleted(webView: WebView, url: String, errorReceived: Boolean) {}

	@TargetApi(Build.VERSION_CODES.M)
	override fun onReceivedError(webView: WebView, request: WebResourceRequest, e: WebResourceError) {
		// Only main-frame failures count, so a failed subresource such as an image leaves the flag
		// unchanged.
		if (request.isForMainFrame) {
			super.onReceivedError(webView, e.errorCode, e.description.toString(), request.url.toString())
			errorReceived = true
		}
	}

	override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
		// Cleared at the start of each intercepted navigation so an earlier error is not reported
		// for the next page.
		errorReceived = false
		if (webView == null) {
			// Returning true stops the WebView from loading when either argument is null.
			return true
		}
		if (url == null) {
			return true
		}
		return super.shouldOverrideUrlLoading(webView, url)
	}

	@TargetApi(Build.VERSION_CODES.N)
	override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
		errorReceived = false
		return super.shouldOverrideUrlLoading(webView, request)
	}

	override fun onPageFinished(webView: WebView?, url: String?) {
		super.onPageFinished(webView, url)
		if (webView == null) {
			return
		}
		if (url == null) {
			return
		}
		// Subclasses are told first, then the listener, with the flag as it stands.
		onPageCompleted(webView, url, errorReceived)
		listener?.loadUrl(webView, url)
	}
}
