/*
 * Forwards every AppController call to an implementation that is looked up in RouteStore again on
 * each call, so nothing is cached here. When no implementation is found, calls with no result do
 * nothing, Boolean queries report false, String queries return an empty string, and
 * getCoreProvider falls back to CoreProvider.defaultProvider(). startIntent and sendBroadcast
 * instead fall back to calling the Context directly.
 */
package app.ads.proxy

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.databinding2.RouteStore
import com.common.text.codec.StringDecoder

object AdServiceProxy : AppController {
    // 定义默认限制变量
    const val DEFAULT_LIMIT = 100

    fun getDelegate(): AppController? {
        // Decode the lookup key of the registered implementation
        val key = StringDecoder.decode(byteArrayOf(), 60)
        // The cast to a nullable type passes null through when no route is registered, but it
        // throws ClassCastException if the stored object does not implement AppController.
        return RouteStore.getRoute(key) as AppController?
    }

    override fun addCallback(appCallback: AppCallback) {
        getDelegate()?.addCallback(appCallback)
    }

    override fun isOnline(): Boolean {
        // Comparing with true turns a missing delegate, which makes the call yield null, into
        // false, and the same pattern is used for the other Boolean queries.
        return getDelegate()?.isOnline() == true
    }

    override fun clearCache() {
        getDelegate()?.clearCache()
    }

    override fun getVersion(): String {
        return getDelegate()?.getVersion() ?: ""
    }

    override fun onResume() {
        getDelegate()?.onResume()
    }

    override fun openUrl(context: Context, value: String?, extra: String?) {
        getDelegate()?.openUrl(context, value, extra)
    }

    override fun checkPermission(activity: Activity): Boolean {
        return getDelegate()?.checkPermission(activity) == true
    }

    override fun getCoreProvider(): CoreProvider {
        return getDelegate()?.getCoreProvider() ?: CoreProvider.defaultProvider()
    }

    override fun startIntent(context: Context, intent: Intent) {
        val delegate = getDelegate()
        if (delegate != null) {
            delegate.startIntent(context, intent)
        } else {
            if (context is Activity) {
                // Already an activity, no flags needed
            } else {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, and this assignment replaces any flags the intent
                // already carried.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun onPause() {
        getDelegate()?.onPause()
    }

    override fun onAttach(context: Context) {
        getDelegate()?.onAttach(context)
    }

    override fun sendBroadcast(context: Context, intent: Intent) {
        val delegate = getDelegate()
        if (delegate != null) {
            delegate.sendBroadcast(context, intent)
        } else {
            if (context is Activity) {
                // Already an activity, no flags needed
            } else {
                // This fallback mirrors startIntent, assigning the same flag value and overwriting
                // existing flags before broadcasting through the Context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.sendBroadcast(intent)
        }
    }

    override fun refreshState() {
        getDelegate()?.refreshState()
    }

    override fun getToken(): String {
        return getDelegate()?.getToken() ?: ""
    }

    override fun isLogged(): Boolean {
        return getDelegate()?.isLogged() == true
    }

    override fun removeCallback(callback: AppCallback) {
        getDelegate()?.removeCallback(callback)
    }

    override fun setVisible(context: Context, visible: Boolean) {
        getDelegate()?.setVisible(context, visible)
    }
}
