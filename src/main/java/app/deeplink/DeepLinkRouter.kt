/*
 * Routes links to a landing page activity: every URL or string entry point wraps its link in
 * LandingParams and ends in launchOrFallback, which either starts the activity or reports a
 * FALLBACK event. Callers that only want a BannerEventType get a lambda built on forwardResult,
 * which drops the RequestConfig payload. Events from the started page pass through ResultHandler,
 * which on CLOSE calls setActive(false) on a context that implements ConfigFlags. Whether a link
 * is pending is asked of the PageLoader singleton.
 */
package app.deeplink

import android.content.Context
import app.config2.ConfigFlags
import app.analytics.impl.PageLoader
import app.ui.banner.state.BannerEvent
import app.ads.nativead.data.BannerEventType
import app.ads.nativead.data.RequestConfig
import app.cache.observer.Consumer2
import app.util.text.codec.impl.Decoder
import com.ads.splash.LandingActivity as PageLauncher

object DeepLinkRouter {
    /**
     * Calls contains with the callback only when one is given, and discards its result.
     */
    fun registerCallback(key: String, callback: Consumer2<BannerEvent<RequestConfig>>? = null) {
        if (callback != null) {
            PageLoader.getInstance().contains(key, callback)
        } else {
            PageLoader.getInstance().contains(key)
        }
    }

    /**
     * Passes true, so through launchOrFallback this call always launches and never falls back.
     */
    fun openUrl(context: Context, url: String, callback: Consumer2<BannerEventType>? = null): Boolean {
        return launchUrl(context, url, true, callback)
    }

    /**
     * The close flag is passed on as keepOpen, so with close false the page launches only if
     * hasPending accepts the URL.
     */
    fun launchUrl(
        context: Context,
        url: String,
        close: Boolean = true,
        callback: Consumer2<BannerEventType>? = null,
    ): Boolean {
        return launchRequest(
            context = context,
            request = PageLauncher.LandingParams(url = url),
            keepOpen = close,
            callback = callback,
        )
    }

    fun launchRequest(
        context: Context,
        request: PageLauncher.LandingParams,
        keepOpen: Boolean = true,
        callback: Consumer2<BannerEventType>? = null,
    ): Boolean {
        // With a null callback, events are still built but dropped in forwardResult.
        return launchOrFallback(context, request, keepOpen) { event -> forwardResult(callback, event) }
    }

    fun openLink(context: Context, link: String, callback: Consumer2<BannerEvent<RequestConfig>>? = null): Boolean {
        return launchLink(context, link, true, callback)
    }

    fun launchLink(
        context: Context,
        link: String,
        close: Boolean = true,
        callback: Consumer2<BannerEvent<RequestConfig>>? = null,
    ): Boolean {
        return launchOrFallback(context, PageLauncher.LandingParams(url = link), close, callback)
    }

    // Launches when forced or when the page is pending; otherwise reports a fallback event.
    fun launchOrFallback(
        context: Context,
        request: PageLauncher.LandingParams,
        keepOpen: Boolean = true,
        callback: Consumer2<BannerEvent<RequestConfig>>? = null,
    ): Boolean {
        // keepOpen short-circuits, so hasPending is consulted only when keepOpen is false.
        if (keepOpen || PageLoader.getInstance().hasPending(request.url)) {
            PageLauncher.startActivity(context, request, ResultHandler(context, callback))
            return true
        }
        // The fallback event carries the requested URL, and the call then returns false.
        callback?.accept(
            BannerEvent(
                RequestConfig(request.url),
                eventType = BannerEventType.FALLBACK,
                Decoder.decode(byteArrayOf(), 116),
            ),
        )
        return false
    }

    /**
     * This is the check launchOrFallback makes when keepOpen is false.
     */
    fun canHandle(url: String): Boolean {
        return PageLoader.getInstance().hasPending(url)
    }

    private fun forwardResult(callback: Consumer2<BannerEventType>?, event: BannerEvent<RequestConfig>) {
        callback?.accept(event.eventType)
    }

    // Forwards launch results and deactivates the host context once the page is closed.
    class ResultHandler(
        private val context: Context,
        private val callback: Consumer2<BannerEvent<RequestConfig>>?,
    ) : Consumer2<BannerEvent<RequestConfig>> {
        override fun accept(event: BannerEvent<RequestConfig>) {
            callback?.accept(event)
            // The callback runs first, even for CLOSE, and contexts that are not ConfigFlags are
            // left untouched.
            if (event.eventType == BannerEventType.CLOSE && context is ConfigFlags) {
                (context as ConfigFlags).setActive(false)
            }
        }
    }
}
