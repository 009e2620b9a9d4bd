package app.webview.fragment

import app.permission.request.PermissionCallback
import app.core.common.util.log.helper.LogUtils
import android.os.Handler
import android.webkit.GeolocationPermissions
import android.webkit.WebView

class GeoPermissionCallback(
    private val callback: GeolocationPermissions.Callback?,
    private val origin: String?,
    private val webView: WebView,
    private val fragment: BaseWebViewFragment<*, *>,
) : PermissionCallback {
    override fun onPermissionResult(permissions: List<String>, allGranted: Boolean) {
        if (allGranted) {
            LogUtils.log("BaseWebViewFragment", "授权 onGeolocationPermissionsShowPrompt")
            callback?.invoke(origin, true, true)
            webView.clearCache(true)
            val delayMillis: Long = 500
            Handler(fragment.requireActivity().mainLooper).postDelayed(
                ReloadRunnable(webView),
                delayMillis
            )
        }
    }

}
