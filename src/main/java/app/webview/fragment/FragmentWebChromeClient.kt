/*
 * WebChromeClient for BaseWebViewFragment that answers geolocation prompts and shows a spinning
 * image while a page loads. Geolocation is allowed at once if fine location permission is already
 * held; otherwise a runtime request is made, and GeoPermissionCallback finishes it. The spinner
 * lives in the fragment's loadingIndicator field, which the progress callbacks share. Media
 * permission requests are only logged after the default handling.
 */
package app.webview.fragment

import app.permission.helper.PermissionUtils
import android.Manifest
import android.animation.ObjectAnimator
import android.content.pm.PackageManager
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dlsj.hojjdt.R
import app.diagnostics.logging.core.output.debug.DebugLog as LogUtils

class FragmentWebChromeClient(
    private val fragment: BaseWebViewFragment<*, *>,
    private val webView: WebView
) : WebChromeClient() {

    override fun onPermissionRequest(request: PermissionRequest?) {
        super.onPermissionRequest(request)
        LogUtils.log("BaseWebViewFragment", "onPermissionRequest")
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        super.onPermissionRequestCanceled(request)
        LogUtils.log("BaseWebViewFragment", "onPermissionRequestCanceled")
    }


    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        LogUtils.log("BaseWebViewFragment", "onGeolocationPermissionsShowPrompt from $origin")
        if(ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Both flags are true: the origin is allowed and the decision is retained, so WebView
            // does not ask again for that origin.
            callback?.invoke(origin, true, true)
        } else {
            val context = fragment.requireActivity()
            val permissionUtils = PermissionUtils(context)
            permissionUtils.setRequest(Manifest.permission.ACCESS_FINE_LOCATION, "", "")
            // The WebView callback is answered later, from GeoPermissionCallback, once the user
            // responds.
            permissionUtils.request(GeoPermissionCallback(callback, origin, webView, fragment))
        }
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // Any progress below 100 counts as loading, and 100 removes the spinner.
        if (newProgress < 100) {
            fragment.run {
                val webView = view
                val viewParent = webView.parent
                // The spinner is added to the WebView's own parent, so the WebView must sit
                // directly in a ViewGroup or this cast throws.
                val container = viewParent as ViewGroup
                // The spinner is built only while the field is null, so repeated progress calls
                // such as 10, 40 and 80 add one spinner, not three.
                if (null == fragment.loadingIndicator) {
                    fragment.loadingIndicator = ImageView(container.context).also {
                        it.setImageResource(R.drawable.a6p)
                        it.scaleType = ImageView.ScaleType.FIT_XY
                        // 150 by 150 pixels, constrained to all four parent edges, which centres
                        // it.
                        val layoutParams = ConstraintLayout.LayoutParams(150, 150)
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        it.layoutParams = layoutParams
                        container.addView(it)
                        val animator = ObjectAnimator.ofFloat(it, "rotation", 0f, 360f)
                        animator.duration = 2000
                        // -1 means infinite: one full turn every 2000 ms, restarting from 0 each
                        // time.
                        animator.repeatCount = -1
                        animator.repeatMode = ObjectAnimator.RESTART
                        animator.start()
                    }
                }

            }
        } else {
            fragment.run {
                val webView = view
                val viewParent = webView.parent
                val container = viewParent as ViewGroup
                if (null != loadingIndicator) {
                    container.removeView(loadingIndicator)
                    loadingIndicator!!.animation?.cancel()
                }
            }
        }
    }
}
