package app.analytics.impl

import android.content.Context
import app.ads.nativead.data.BannerEventType
import app.ads.nativead.data.RequestConfig
import app.analytics.impl.display.Submission
import app.analytics.impl.floating.FloatingWindow
import app.cache.observer.Consumer2
import app.cache.observer.StoredValue
import app.ui.banner.state.BannerEvent
import app.ui.banner.state.PrefetchResult

/**
 * Plain stand-in for the ad display engine that PageLoader builds and no first-commit file holds
 * (ad services are not rebuilt). It keeps the placements asked for, by address, and shows none:
 * a submitted placement is answered FAILED; a cancelled or stopped one is answered CANCELLED.
 */
class AppComponent : AsyncLoader {
    private val pending = LinkedHashMap<String, MutableList<Pair<RequestConfig, Consumer2<BannerEvent<RequestConfig>>>>>()
    private var paused = false

    @Synchronized
    override fun count(url: String): Int = pending[url]?.size ?: 0

    override fun cancel(url: String) {
        val removed = synchronized(this) { pending.remove(url) } ?: return
        removed.forEach { (request, callback) -> callback.accept(BannerEvent(request, BannerEventType.CANCELLED, url)) }
    }

    @Synchronized
    override fun pause() {
        paused = true
    }

    @Synchronized
    override fun enqueue(request: RequestConfig, callback: Consumer2<BannerEvent<RequestConfig>>): Boolean {
        pending.getOrPut(request.url) { ArrayList() }.add(request to callback)
        return true
    }

    @Synchronized
    override fun isActive(url: String): Boolean = !paused && count(url) > 0

    @Synchronized
    override fun resume() {
        paused = false
    }

    override fun prefetch(context: Context, url: String): StoredValue<PrefetchResult> =
        StoredValue.createDefault(url)

    override fun submit(request: RequestConfig, host: FloatingWindow, callback: Consumer2<BannerEvent<RequestConfig>>): Submission {
        callback.accept(BannerEvent(request, BannerEventType.FAILED, request.url))
        return Submission(request, host)
    }

    override fun release() = flush()

    @Synchronized
    override fun flush() {
        pending.clear()
    }

    override fun stop() {
        val urls = synchronized(this) { pending.keys.toList() }
        urls.forEach(::cancel)
    }
}
