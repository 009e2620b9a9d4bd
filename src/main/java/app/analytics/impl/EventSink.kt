package app.analytics.impl

import android.content.Context
import app.ads.nativead.data.RequestConfig
import app.analytics.impl.display.Submission
import app.analytics.impl.floating.FloatingWindow
import app.cache.observer.Consumer2
import app.cache.observer.StoredValue
import app.ui.banner.state.BannerContent
import app.ui.banner.state.BaseBannerController
import app.control.sdk.api.service.floating.FloatingEntry
import app.ui.banner.state.BannerEvent
import app.ui.banner.state.PrefetchResult

/**
 * The display engine under the names that its logging stand-in AnalyticsTracker implements: AsyncLoader's
 * members answer through them (the argument-less ones paired in the order both declare them). StartupManager implements
 * it under the startup's names below.
 */
interface EventSink : AsyncLoader {
    fun trackOpen(): Unit = initAds()
    fun trackClose(): Unit = applyRemoteConfig()
    fun trackClick(): Unit = resetSession()
    fun trackDismiss(): Unit = resumeService()
    fun trackImpression(): Unit = clearErrors()
    fun trackEvent(msg: String): Unit = logDebug(msg)
    fun observeEvents(data: RequestConfig, state: FloatingWindow, consumer: Consumer2<BannerEvent<RequestConfig>>): Submission? =
        showFloating(data, state, consumer)?.let { Submission(data, state) }
    fun consumeEvent(data: RequestConfig, consumer: Consumer2<BannerEvent<RequestConfig>>): Boolean = dispatchRequest(data, consumer)
    fun loadBanner(context: Context, id: String): StoredValue<BannerContent> =
        fetchStoredValue(context, id).let { StoredValue(it.version, it.key, it.value?.let { BannerContent() }) }
    fun logWarning(msg: String): Boolean = isAllowedHost(msg)
    fun getEventLevel(data: String): Int = getReadyCount(data)

    // The same members under the startup's names (StartupManager); each implementer overrides one set.
    fun initAds(): Unit = trackOpen()
    fun applyRemoteConfig(): Unit = trackClose()
    fun resetSession(): Unit = trackClick()
    fun resumeService(): Unit = trackDismiss()
    fun clearErrors(): Unit = trackImpression()
    fun logDebug(message: String): Unit = trackEvent(message)
    fun showFloating(item: RequestConfig, title: FloatingWindow, event: Consumer2<BannerEvent<RequestConfig>>): FloatingEntry? =
        observeEvents(item, title, event)?.let { object : FloatingEntry {} }
    fun dispatchRequest(cfg: RequestConfig, sink: Consumer2<BannerEvent<RequestConfig>>): Boolean = consumeEvent(cfg, sink)
    fun fetchStoredValue(ctx: Context, url: String): StoredValue<BaseBannerController> =
        loadBanner(ctx, url).let { StoredValue(it.version, it.key, null) }
    fun isAllowedHost(url: String): Boolean = logWarning(url)
    fun getReadyCount(url: String): Int = getEventLevel(url)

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
