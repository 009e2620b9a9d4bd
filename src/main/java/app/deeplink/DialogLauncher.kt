/*
 * Builds dialog configurations from a URL path and shows a PageDialogFragment through the given
 * FragmentManager, under a tag that ends with that URL. The public show methods differ in how
 * their boolean flags map onto fullscreen and preview, and in their callback type. Every config
 * they build sets cancelable to false. Callbacks of BannerEvent<RequestConfig> go straight to the
 * fragment through showFragment, while BannerEventType callbacks go through showFragmentChecked,
 * which adapts them. updateCallback and isTagRegistered only query the PageLoader singleton by URL
 * path and show nothing.
 */
package app.deeplink

import app.common.text.StringDecoder
import androidx.fragment.app.FragmentManager
import app.ads.nativead.data.BannerEventType
import app.ads.nativead.data.RequestConfig
import app.activity.flow.ConditionChecker as AdPlugin
import app.analytics.impl.PageLoader
import app.cache.observer.Consumer2
import app.ui.banner.state.BannerEvent
import com.shield.text.TextDecoder

object DialogLauncher {

    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 188)

    /**
     * Maps showHeader to fullscreen and cookie to preview, so the two can differ; for example,
     * showHeader true with cookie false gives a fullscreen dialog without preview.
     */
    fun showWithFlags(
        urlPath: String,
        fm: FragmentManager,
        showHeader: Boolean = true,
        cookie: Boolean = true,
        callback: Consumer2<BannerEvent<RequestConfig>>
    ) {
        val config = PageDialogFragment.DialogConfig(
            url = urlPath,
            fullscreen = showHeader,
            cancelable = false,
            preview = cookie
        )
        showFragment(config, fm, callback)
    }

    /**
     * The single isHtml flag sets fullscreen and preview to the same value.
     */
    fun showSimple(
        urlPath: String,
        fm: FragmentManager,
        isHtml: Boolean = true,
        callback: Consumer2<BannerEventType>
    ) {
        val config = PageDialogFragment.DialogConfig(
            url = urlPath,
            fullscreen = isHtml,
            cancelable = false,
            preview = isHtml
        )
        showFragmentChecked(config, fm, callback)
    }

    fun showIfNotSuppressed(
        urlPath: String,
        fm: FragmentManager,
        header: Boolean = true,
        callback: Consumer2<BannerEventType>
    ) {
        // When the device is reported offline, the callback receives SKIPPED and no dialog is
        // built or shown.
        if (AdPlugin.isDeviceOffline()) {
            callback.accept(BannerEventType.SKIPPED)
            return
        }
        val config = PageDialogFragment.DialogConfig(
            url = urlPath,
            fullscreen = header,
            cancelable = false,
            preview = header
        )
        showFragmentChecked(config, fm, callback)
    }

    /**
     * Passes the callback to PageLoader.contains only when one is given; with null, the
     * one-argument overload is called instead.
     */
    fun updateCallback(urlPath: String, callback: Consumer2<BannerEvent<RequestConfig>>? = null) {
        if (callback != null) {
            PageLoader.getInstance().contains(urlPath, callback)
        } else {
            PageLoader.getInstance().contains(urlPath)
        }
    }

    fun isTagRegistered(urlPath: String): Boolean {
        return PageLoader.getInstance().hasPending(urlPath)
    }

    fun showOnce(
        urlPath: String,
        fm: FragmentManager,
        showHeader: Boolean = true,
        callback: Consumer2<BannerEvent<RequestConfig>>
    ) {
        val config = PageDialogFragment.DialogConfig(
            url = urlPath,
            fullscreen = showHeader,
            cancelable = false,
            preview = showHeader
        )
        showFragment(config, fm, callback)
    }

    fun showFragment(
        config: PageDialogFragment.DialogConfig,
        fm: FragmentManager,
        callback: Consumer2<BannerEvent<RequestConfig>>
    ) {
        val dialog = PageDialogFragment.newInstance(config, callback)
        // Appending the URL to the tag gives each URL its own fragment tag within the manager.
        dialog.show(fm, StringDecoder.decode(byteArrayOf(), 140) + config.url)
    }

    fun showFragmentChecked(
        config: PageDialogFragment.DialogConfig,
        fm: FragmentManager,
        callback: Consumer2<BannerEventType>
    ) {
        // The event-type callback is wrapped so the dialog can report through it
        val dialog = PageDialogFragment.newInstance(config, PageDialogFragment.CallbackAdapter(callback))
        // The tag prefix here comes from a different decoder call than the one in showFragment.
        dialog.show(fm, TextDecoder.decode(byteArrayOf(), 166) + config.url)
    }

    var cancelable = false
}
