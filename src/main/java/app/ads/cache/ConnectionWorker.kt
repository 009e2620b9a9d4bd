/*
 * Keeps an ad session for one request config and connection descriptor. refreshExpiry schedules a
 * delay and registers the worker with AdCacheManager. applyState then turns incoming AdEvents into
 * attach or close steps. An attach logs whether a session is in place and tells the listener DONE
 * or FAILURE.
 */
package app.ads.cache

import app.cache.observer.Consumer2
import app.analytics.impl.HttpConfig
import app.ui.banner.state.BannerEvent
import app.ads.nativead.data.RequestConfig
import app.ads.nativead.data.TypeDescriptor
import app.log.pretty.PrettyLogger
import app.network.logging.AdEvent
import ads.session.base.AbstractAdSession
import ads.loader.controller.AdCacheManager
import app.text.decode.cipher.impl.StringDecoder
import ad.text.format.TextHelper
import com.strings.codec.impl.StringCodec

/**
 * Session for one request and connection. When no session is attached yet it looks one
 * up in [AdCache]; state changes that carry a loader result go to the optional [listener].
 */
class ConnectionWorker(
    override val config: RequestConfig,
    private val connection: TypeDescriptor,
    private val listener: Consumer2<BannerEvent<RequestConfig>>? = null
) : AbstractAdSession(config, connection) {

    /**
     * Log tag for this connection, used by ensureConnected. It is built once at construction from
     * the connection's name.
     */
    private val tag5 = StringCodec.decode(byteArrayOf(), 18) + adInfo.name + "]"

    /**
     * Fixed at Int.MIN_VALUE, the smallest value an Int can hold.
     */
    override val priority: Int get() = Int.MIN_VALUE

    /**
     * Read from config.batchSize on every access.
     */
    override val height: Int get() = config.batchSize

    /**
     * Read from config.priority on every access.
     */
    override val timeout: Int get() = config.priority

    override val adInfo: TypeDescriptor get() = connection

    /**
     * A config timeout of 0L means the HttpConfig default for this connection is used; 5000L would
     * be used as is. The delay is scheduled before the worker is added to AdCacheManager.
     */
    override fun refreshExpiry() {
        val timeoutMs = config.timeout
        scheduleDelayed(if (timeoutMs == 0L) HttpConfig.getInstance().getDefaultDelay(adInfo) else timeoutMs)
        AdCacheManager.getInstance().add(this)
    }

    override fun applyState(event: AdEvent, detail: String) {
        // Events are matched by ordinal: 4 attaches the session, 8 to 11 close it.
        when (event.ordinal) {
            // The early return means an attach event never reaches the listener as its own event
            // type. The listener only gets the DONE or FAILURE result from ensureConnected, and
            // startAll runs whichever one it was.
            4 -> {
                ensureConnected()
                startAll()
                return
            }
            // Close events do not return, so after close() their event type is still forwarded
            // below.
            8, 9, 10, 11 -> close()
        }
        // Events without an eventType stop here and nothing is reported.
        val terminal = event.eventType ?: return
        listener?.accept(BannerEvent(config, terminal, detail))
    }

    override fun close() {
        super.close()
    }

    /**
     * An existing session is kept as it is. Only a null session triggers the AdCache lookup, and a
     * null lookup result leaves the session null and sets connected to false.
     */
    private fun ensureConnected() {
        var connected = true
        var reason = ""
        if (session == null) {
            val fallback = AdCache.getInstance().prepareEntry(adInfo)
            if (fallback == null) {
                reason = StringDecoder.decode(byteArrayOf(), 87) + adInfo.name + "]"
                connected = false
            } else {
                session = fallback
            }
        }
        val builder = StringBuilder()
        TextHelper.appendFlag(byteArrayOf(), 67, builder, connected)
        PrettyLogger.info(tag5, TextHelper.buildWithText(byteArrayOf(), 35, builder, reason))
        // Reason stays empty on success, so the listener gets DONE with "" or FAILURE with the
        // lookup reason.
        val loader = (if (connected) AdEvent.DONE else AdEvent.FAILURE).eventType
        if (loader != null) {
            listener?.accept(BannerEvent(config, loader, reason))
        }
    }
}
