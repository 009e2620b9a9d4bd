package app.ads.cache

import app.ads.common.function.AsyncLoader
import app.analytics.impl.HttpConfig
import app.ads.common.network.core.data.LoadResult
import app.ads.nativead.data.RequestConfig
import app.ads.nativead.data.TypeDescriptor
import app.log.pretty.PrettyLogger
import app.ads.common.network.logging.info
import app.network.logging.AdEvent
import ads.session.base.AbstractAdSession
import app.ads.mediation.core.session.scheduler.SessionScheduler
import app.text.decode.cipher.impl.StringDecoder
import ad.text.format.TextHelper
import com.strings.codec.impl.StringCodec

/**
 * Session for one request and connection. When no session is attached yet it looks one
 * up in [AdCache]; state changes that carry a loader result go to the optional [listener].
 */
class ConnectionWorker(
    private val config: RequestConfig,
    private val connection: TypeDescriptor,
    private val listener: AsyncLoader<LoadResult<RequestConfig>>? = null
) : AbstractAdSession(config, connection) {

    private val tag5 = StringCodec.decode(byteArrayOf(), 18) + getAdInfo().name + "]"

    override fun getPriority(): Int = Int.MIN_VALUE

    override fun getAttempts(): Int = getConfig().getBatchSize()

    override fun getTimeout(): Int = getConfig().getPriority()

    override fun getConfig(): RequestConfig = config

    override fun getAdInfo(): TypeDescriptor = connection

    override fun onStart() {
        val timeoutMs = getConfig().getTimeout()
        setAttempts(if (timeoutMs == 0L) HttpConfig.getInstance().getDefaultDelay(getAdInfo()) else timeoutMs)
        SessionScheduler.getInstance().submit(this)
    }

    override fun applyState(event: AdEvent, detail: String) {
        // Events are matched by ordinal: 4 attaches the session, 8 to 11 close it.
        when (event.ordinal) {
            4 -> {
                ensureConnected()
                startAll()
                return
            }
            8, 9, 10, 11 -> close()
        }
        val terminal = event.getLoader() ?: return
        listener?.accept(LoadResult(getConfig(), terminal, detail))
    }

    override fun close() {
        super.close()
    }

    private fun ensureConnected() {
        var connected = true
        var reason = ""
        if (getSession() == null) {
            val fallback = AdCache.getInstance().getAdDetail(getAdInfo())
            if (fallback == null) {
                reason = StringDecoder.decode(byteArrayOf(), 87) + getAdInfo().name + "]"
                connected = false
            } else {
                setSession(fallback)
            }
        }
        val builder = StringBuilder()
        TextHelper.appendFlag(byteArrayOf(), 67, builder, connected)
        PrettyLogger.info(tag5, TextHelper.buildWithText(byteArrayOf(), 35, builder, reason))
        val loader = AdEvent.DONE.getLoader()
        if (loader != null) {
            listener?.accept(LoadResult(getConfig(), loader, reason))
        }
    }
}
