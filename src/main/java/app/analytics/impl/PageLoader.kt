/*
 * PageLoader is a single shared AsyncLoader that forwards every interface call to `value`, the
 * delegate it holds as a LazyHolder, and logs several of those calls first. compute() supplies an
 * AppComponent as that delegate. The convenience methods build a RequestConfig from a url and
 * their other arguments. They then send it either through submit, which also fans events out to
 * HttpConfig's listeners, or straight to the delegate's enqueue, which reports only to the given
 * callback.
 */
package app.analytics.impl

import ad.text.decode.Decoder
import ad.text.format.StringBuilderDecoder
import app.ads.nativead.data.RequestConfig
import app.ads.nativead.view.AdRender
import app.analytics.impl.floating.FloatingWindow
import app.analytics.impl.display.Submission
import app.crypto.aes.DefaultLogger as AdLogger
import app.cache.observer.Consumer2
import app.cache.observer.StoredValue
import app.timesync.core.LazyHolder
import app.ui.banner.state.BannerEvent
import app.ui.banner.state.PrefetchResult
import app.ui.host.ActivityParentHost
import app.ui.host.FixedParentHost
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.text.codec.strings.StringDecoder

class PageLoader private constructor() : AsyncLoader, LazyHolder<AsyncLoader>() {

    /**
     * Builds the AppComponent that every override reaches through value; the class adds only
     * logging and callback wrapping around it.
     */
    override fun compute(): AsyncLoader = AppComponent()

    override fun count(url: String): Int {
        AdLogger.logMessage(StringDecoder.decodeWithXor(byteArrayOf(), 11), StringBuilderDecoder.appendValueAndBuild(byteArrayOf(), 137, StringBuilder(), url))
        return value.count(url)
    }

    override fun cancel(url: String) {
        value.cancel(url)
    }

    override fun pause() {
        value.pause()
    }

    override fun enqueue(request: RequestConfig, callback: Consumer2<BannerEvent<RequestConfig>>): Boolean {
        AdLogger.logMessage(Decoder.decode(byteArrayOf(), 41), StringDecoder.decodeWithXor(byteArrayOf(), 244) + request.url)
        return value.enqueue(request, callback)
    }

    override fun isActive(url: String): Boolean {
        return value.isActive(url)
    }

    override fun resume() {
        value.resume()
    }

    override fun prefetch(context: Context, url: String): StoredValue<PrefetchResult> {
        AdLogger.logMessage(StringDecoder.decodeWithXor(byteArrayOf(), 186), StringBuilderDecoder.appendTextAndBuild(byteArrayOf(), 162, StringBuilder(), url))
        return value.prefetch(context, url)
    }

    override fun submit(request: RequestConfig, host: FloatingWindow, callback: Consumer2<BannerEvent<RequestConfig>>): Submission {
        AdLogger.logMessage(StringDecoder.decodeWithXor(byteArrayOf(), 66), StringDecoder.decodeWithXor(byteArrayOf(), 12) + request)
        // Forward each event to the caller first, then to every registered listener.
        return value.submit(request, host, Consumer2 { ev ->
            callback.accept(ev)
            // The listener list is fetched again for each event, so listeners registered after
            // submit still receive later events of that submission.
            HttpConfig.getInstance().getListeners().forEach { it.accept(ev) }
        })
    }

    override fun release() {
        value.release()
    }

    override fun flush() {
        value.flush()
    }

    override fun stop() {
        value.stop()
    }

    // Callback that only logs the received event.
    private object LogConsumer : Consumer2<BannerEvent<RequestConfig>> {
        override fun accept(ev: BannerEvent<RequestConfig>) {
            AdLogger.logMessage(Decoder.decode(byteArrayOf(), 243), Decoder.decode(byteArrayOf(), 149) + ev)
        }
    }

    /**
     * The customizer runs on the freshly built config before submission, so it can override
     * anything the constructor set; events then reach both the callback and the HttpConfig
     * listeners.
     */
    fun load(url: String, host: FloatingWindow, owner: LifecycleOwner, customizer: Consumer2<RequestConfig>, callback: Consumer2<BannerEvent<RequestConfig>>): Submission {
        val request = RequestConfig(url, owner).also(customizer::accept)
        return submit(request, host, callback)
    }

    /**
     * Enqueues a request built from the url alone, with events going only to the log.
     */
    fun contains(url: String): Boolean = contains(url, LogConsumer)

    fun contains(url: String, callback: Consumer2<BannerEvent<RequestConfig>>): Boolean {
        AdLogger.logMessage(StringDecoder.decodeWithXor(byteArrayOf(), 123), StringBuilderDecoder.appendValueAndBuild(byteArrayOf(), 224, StringBuilder(), url))
        // Calls enqueue on the delegate directly rather than submit, so HttpConfig listeners never
        // see these events; the result is enqueue's boolean.
        return value.enqueue(RequestConfig(url), callback)
    }

    /**
     * ActivityParentHost adapts the Activity into the FloatingWindow that submit requires.
     */
    fun bindActivity(url: String, host: Activity, owner: LifecycleOwner, callback: Consumer2<BannerEvent<RequestConfig>>): Submission =
        submit(RequestConfig(url, owner), ActivityParentHost(host), callback)

    /**
     * FixedParentHost does the same for a ViewGroup.
     */
    fun bindView(url: String, host: ViewGroup, owner: LifecycleOwner, callback: Consumer2<BannerEvent<RequestConfig>>): Submission =
        submit(RequestConfig(url, owner), FixedParentHost(host), callback)

    /**
     * By default retryCount is 320 and timeout is 0; the Int timeout is widened, so 5000 becomes
     * 5000L on the config.
     */
    fun createRequest(url: String, host: FloatingWindow, owner: LifecycleOwner? = null, renderer: AdRender? = null,
                      retryCount: Int = 320, timeout: Int = 0, callback: Consumer2<BannerEvent<RequestConfig>>): Submission {
        val config = RequestConfig(url, owner, renderer).also {
            it.retryCount = retryCount
            it.timeout = timeout.toLong()
        }
        return submit(config, host, callback)
    }

    /**
     * True only for a positive count, and count logs the url each time it runs.
     */
    fun hasPending(url: String): Boolean = count(url) > 0

    fun requestPage(url: String, timeoutMillis: Long, callback: Consumer2<BannerEvent<RequestConfig>>): Boolean {
        val tag = Decoder.decode(byteArrayOf(), 73)
        val builder = StringBuilder()
        // The same builder receives the url part here and the timeout next, so one log message
        // carries both.
        StringBuilderDecoder.appendDecoded(byteArrayOf(), 97, builder, url)
        AdLogger.logMessage(tag, StringBuilderDecoder.appendLongAndBuild(byteArrayOf(), 241, builder, timeoutMillis))
        // Goes through enqueue, not submit, so only the callback is notified.
        return value.enqueue(RequestConfig(url).apply { this.timeout = timeoutMillis }, callback)
    }

    companion object DeviceUtils {
        /**
         * The private constructor makes this lazy instance the only one, and Kotlin's default lazy
         * is synchronized, so concurrent first calls share it.
         */
        private val sharedInstance: PageLoader by lazy { PageLoader() }

        @JvmField
        val TAG: String = StringDecoder.decodeWithXor(byteArrayOf(), 246)

        @JvmStatic
        fun getInstance(): PageLoader = sharedInstance
    }
}
