package app.analytics.impl

import android.content.Context
import app.ads.nativead.data.RequestConfig
import app.analytics.impl.display.Submission
import app.analytics.impl.floating.FloatingWindow
import app.cache.observer.Consumer2
import app.cache.observer.StoredValue
import app.ui.banner.state.BannerContent
import app.ui.banner.state.BannerEvent
import app.ui.banner.state.PrefetchResult

/**
 * The display engine under the names that its logging stand-in AnalyticsTracker implements: AsyncLoader's
 * members answer through them (the argument-less ones paired in the order both declare them).
 */
interface EventSink : AsyncLoader {
    fun trackOpen()
    fun trackClose()
    fun trackClick()
    fun trackDismiss()
    fun trackImpression()
    fun trackEvent(msg: String)
    fun observeEvents(data: RequestConfig, state: FloatingWindow, consumer: Consumer2<BannerEvent<RequestConfig>>): Submission?
    fun consumeEvent(data: RequestConfig, consumer: Consumer2<BannerEvent<RequestConfig>>): Boolean
    fun loadBanner(context: Context, id: String): StoredValue<BannerContent>
    fun logWarning(msg: String): Boolean
    fun getEventLevel(data: String): Int

    override fun count(url: String) = getEventLevel(url)
    override fun cancel(url: String) = trackEvent(url)
    override fun pause() = trackOpen()
    override fun enqueue(request: RequestConfig, callback: Consumer2<BannerEvent<RequestConfig>>) = consumeEvent(request, callback)
    override fun isActive(url: String) = logWarning(url)
    override fun resume() = trackClose()
    override fun prefetch(context: Context, url: String): StoredValue<PrefetchResult> =
        loadBanner(context, url).let { StoredValue(it.version, it.key, it.value?.let { PrefetchResult(url) }) }
    override fun submit(request: RequestConfig, host: FloatingWindow, callback: Consumer2<BannerEvent<RequestConfig>>) =
        observeEvents(request, host, callback) ?: Submission(request, host)
    override fun release() = trackClick()
    override fun flush() = trackDismiss()
    override fun stop() = trackImpression()
}
