/*
 * Finishes a deferred WebView geolocation prompt when the runtime permission result arrives. On a
 * full grant, it allows and retains the origin, clears the cache and schedules a reload.
 */
package app.webview.fragment

import app.permission.helper.PermissionUtils
import app.diagnostics.logging.core.output.debug.DebugLog as LogUtils
import android.os.Handler
import android.webkit.GeolocationPermissions
import android.webkit.WebView

class GeoPermissionCallback(
    private val callback: GeolocationPermissions.Callback?,
    private val origin: String?,
    private val webView: WebView,
    private val fragment: BaseWebViewFragment<*, *>,
) : PermissionUtils.Callback {
    override fun onResult(allGranted: Boolean, permanentlyDenied: Boolean) {
        if (allGranted) {
            LogUtils.log("BaseWebViewFragment", "授权 onGeolocationPermissionsShowPrompt")
            callback?.invoke(origin, true, true)
            webView.clearCache(true)
            val delayMillis: Long = 500
            // The reload is posted 500 ms later on the main looper, where WebView calls must run.
            Handler(fragment.requireActivity().mainLooper).postDelayed(
                ReloadRunnable(webView),
                delayMillis
            )
        }
    }

}
