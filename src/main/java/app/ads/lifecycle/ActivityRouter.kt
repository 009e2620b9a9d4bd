package app.ads.lifecycle

import android.content.Context
import app.ads.nativead.data.BannerEventType
import app.ads.nativead.data.RequestConfig
import app.analytics.impl.PageLoader
import app.cache.observer.Consumer2
import app.ui.banner.state.BannerEvent
import com.text.codec.runtime.StringDecoder
import com.media.preview.ui.AdGalleryActivity
import com.ads.splash.LandingActivity

/**
 * Opens landing pages and related ad activities.
 */
object ActivityRouter {
    /**
     * Launches a landing page with optional callback.
     *
     * @param context caller context used to start the activity
     * @param params landing page parameters including the target URL
     * @param silent when `false`, the launch fails unless the URL is cached
     * @param callback result callback that receives the event type of each result
     * @return `true` when the launch path was accepted
     */
    fun launch(
        context: Context,
        params: LandingActivity.LandingParams,
        silent: Boolean = true,
        callback: Consumer2<BannerEventType>? = null
    ): Boolean = openIfAllowed(context, params, silent) { callback?.accept(it.eventType) }

    /**
     * Checks whether a URL can be opened and launches it when allowed.
     *
     * @param context caller context used to start the activity
     * @param params landing page parameters including the target URL
     * @param silent when `false`, the launch fails unless the URL is cached
     * @param callback result callback; also notified when the launch cannot proceed
     * @return `true` when the URL was handed to the activity launcher
     */
    fun openIfAllowed(
        context: Context,
        params: LandingActivity.LandingParams,
        silent: Boolean = true,
        callback: Consumer2<BannerEvent<RequestConfig>>? = null
    ): Boolean {
        if (!silent && !PageLoader.DeviceUtils.getInstance().hasPending(params.url)) {
            callback?.accept(
                BannerEvent(
                    RequestConfig(params.url),
                    BannerEventType.FAILED,
                    StringDecoder.decode(byteArrayOf(), 18)
                )
            )
            return false
        }
        LandingActivity.startActivity(context, params, callback)
        return true
    }

    /**
     * Opens a URL without requiring it to be cached.
     *
     * @param context caller context used to start the activity
     * @param url target URL
     * @param callback result callback that receives the events
     * @return `true` when the URL was handed to the activity launcher
     */
    fun openUrl(
        context: Context,
        url: String,
        callback: Consumer2<BannerEvent<RequestConfig>>? = null
    ): Boolean = openUrlWithFlag(context, url, true, callback)

    /**
     * Opens a URL with an explicit cache requirement.
     *
     * @param context caller context used to start the activity
     * @param url target URL
     * @param silent when `false`, the launch fails unless the URL is cached
     * @param callback result callback that receives the events
     * @return `true` when the URL was handed to the activity launcher
     */
    fun openUrlWithFlag(
        context: Context,
        url: String,
        silent: Boolean = true,
        callback: Consumer2<BannerEvent<RequestConfig>>? = null
    ): Boolean = openIfAllowed(context, LandingActivity.LandingParams(url), silent, callback)

    /**
     * Convenience alias for launching by URL.
     *
     * @param context caller context used to start the activity
     * @param url target URL
     * @param silent when `false`, the launch fails unless the URL is cached
     * @param callback result callback that receives the event type of each result
     * @return `true` when the URL was handed to the activity launcher
     */
    fun launchRequest(
        context: Context,
        url: String,
        silent: Boolean = true,
        callback: Consumer2<BannerEventType>? = null
    ): Boolean {
        return launch(context, LandingActivity.LandingParams(url), silent, callback)
    }

    /**
     * Launches the ad gallery flow for the supplied URL list.
     *
     * @param context caller context used to start the activity
     * @param urls URLs passed to the activity
     */
    fun startActivities(context: Context, vararg urls: String) {
        AdGalleryActivity.Companion.startActivity(context, *urls)
    }

    /**
     * Loads a page through [PageLoader], reporting results to [callback] when one is given.
     *
     * @param url target URL
     * @param callback optional result callback
     */
    fun loadPage(
        url: String,
        callback: Consumer2<BannerEvent<RequestConfig>>? = null
    ) {
        if (callback != null) {
            PageLoader.DeviceUtils.getInstance().contains(url, callback)
        } else {
            PageLoader.DeviceUtils.getInstance().contains(url)
        }
    }

    /**
     * Launches by URL without requiring it to be cached.
     *
     * @param context caller context used to start the activity
     * @param url target URL
     * @param callback result callback that receives the event type of each result
     * @return `true` when the URL was handed to the activity launcher
     */
    fun openUrlAsync(
        context: Context,
        url: String,
        callback: Consumer2<BannerEventType>? = null
    ): Boolean = launchRequest(context, url, true, callback)

    fun isCached(url: String): Boolean =
        PageLoader.DeviceUtils.getInstance().hasPending(url)
}
