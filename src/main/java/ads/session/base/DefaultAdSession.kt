/*
 * Concrete ad session that reports outcomes to a callback. applyState logs each event. SUCCESS and
 * SILENT_SUCCESS go through reportResult and then finish. TERMINATED and FAILURE close the session
 * and, like all other events, are forwarded to the callback. refreshExpiry schedules the expiry
 * and queues the session at the front of the cache manager.
 */
package ads.session.base

import app.ads.cache.AdCache
import app.ads.nativead.data.RequestConfig
import app.ads.nativead.data.TypeDescriptor
import app.analytics.impl.HttpConfig
import app.cache.observer.BiConsumer2
import app.log.pretty.PrettyLogger
import app.network.logging.AdEvent
import app.network.logging.NativeMediaView
import app.strings.builder.DecodingAppender
import app.ui.title.TitleStore
import ads.loader.controller.AdCacheManager
import com.strings.codec.runtime.StringDecoder

class DefaultAdSession(
    private val config2: RequestConfig,
    private val adData2: TypeDescriptor,
    private val callback: BiConsumer2<AdEvent, String>
) : AbstractAdSession(config2, adData2) {

    private val sessionTag = StringDecoder.decode(byteArrayOf(), 91) + adInfo.name + "]"
    override val config: RequestConfig
        get() = config2
    override val adInfo: TypeDescriptor
        get() = adData2

    override val priority: Int
        get() = config.retryCount

    override var session: NativeMediaView?
        get() = super.session
        set(value) {
            super.session = value
            // Each session assigned here, including a cached one from reportResult, is muted after
            // the base setter logs and binds it.
            value?.setMuted(true)
        }

    // Without a bound session, falls back to a cached one before reporting the result.
    private fun reportResult(event: AdEvent) {
        var errorMsg = ""
        var isSuccess = true
        // AdCache is consulted only when no session is bound; a miss means failure, with an error
        // message built unless the event is SILENT_SUCCESS, and a hit goes through the setter.
        if (session == null) {
            val cached = AdCache.getInstance().prepareEntry(adInfo)
            if (cached == null) {
                if (event != AdEvent.SILENT_SUCCESS) {
                    val builder = StringBuilder()
                        .append(StringDecoder.decode(byteArrayOf(), 82)).append(adInfo.name)
                    errorMsg = DecodingAppender.finish(byteArrayOf(), 103, builder)
                }
                isSuccess = false
            } else {
                session = cached
            }
        }
        val builder = StringBuilder()
        DecodingAppender.appendFlag(byteArrayOf(), 213, builder, isSuccess)
        PrettyLogger.log(TitleStore, sessionTag,
            DecodingAppender.finishWith(byteArrayOf(), 141, builder, errorMsg))
        // The callback only gets SUCCESS or FAILURE from here, never SILENT_SUCCESS.
        if (isSuccess) {
            callback.accept(AdEvent.SUCCESS, errorMsg)
        } else {
            callback.accept(AdEvent.FAILURE, errorMsg)
        }
    }

    override fun close() {
        super.close()
        // Leaves the cache manager before releasing the bound view, if any.
        AdCacheManager.getInstance().remove(this)
        session?.onRelease()
    }

    override fun refreshExpiry() {
        val timeout = config.timeout
        // A config timeout of 0 selects HttpConfig's default delay for this descriptor; any other
        // value is scheduled as is.
        scheduleDelayed(if (timeout == 0L) HttpConfig.getInstance()
            .getDefaultDelay(adInfo) else timeout)
        AdCacheManager.getInstance().addToFront(this)
    }

    override val height: Int
        get() = config.batchSize
    override val timeout: Int
        get() = config.priority

    override fun applyState(event: AdEvent, extra: String) {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 254)).append(event)
        PrettyLogger.log(TitleStore, sessionTag,
            DecodingAppender.finishWith(byteArrayOf(), 204, builder, extra))
        when (event) {
            AdEvent.SUCCESS -> {
                reportResult(event)
                // Returning skips the forwarding below, since reportResult has already called
                // back.
                finish()
                return
            }

            AdEvent.SILENT_SUCCESS -> {
                reportResult(event)
                finish()
                return
            }

            AdEvent.TERMINATED, AdEvent.FAILURE-> {
                close()
            }

            else -> {}
        }
        callback.accept(event, extra)
    }
}
