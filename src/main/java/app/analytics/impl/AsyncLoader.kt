package app.analytics.impl

import android.content.Context
import app.ads.nativead.data.RequestConfig
import app.analytics.impl.display.Submission
import app.analytics.impl.floating.FloatingWindow
import app.cache.observer.Consumer2
import app.cache.observer.StoredValue
import app.ui.banner.state.BannerEvent
import app.ui.banner.state.PrefetchResult

/** The display engine behind PageLoader: the placements asked for, by address. */
interface AsyncLoader {
    fun count(url: String): Int
    fun cancel(url: String)
    fun pause()
    fun enqueue(request: RequestConfig, callback: Consumer2<BannerEvent<RequestConfig>>): Boolean
    fun isActive(url: String): Boolean
    fun resume()
    fun prefetch(context: Context, url: String): StoredValue<PrefetchResult>
    fun submit(request: RequestConfig, host: FloatingWindow, callback: Consumer2<BannerEvent<RequestConfig>>): Submission
    fun release()
    fun flush()
    fun stop()
}
