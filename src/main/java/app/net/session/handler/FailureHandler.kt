/*
 * Receives AdManager load callbacks for one connection, logging each under a tag holding the
 * connection's name. Construction schedules a delayed run using the HttpConfig default delay for
 * that connection. Only show, ready and complete move the task through transition. Failed, start
 * and error only log. A shown request can also be marked ATTACHED and stored in AdCache under the
 * connection's id.
 */
package app.net.session.handler

import app.analytics.impl.HttpConfig
import app.ads.nativead.data.TypeDescriptor
import app.log.pretty.PrettyLogger
import app.network.logging.AdEvent
import app.network.logging.NativeMediaView
import app.sync.WebRequestHelper
import app.ads.cache.AdCache
import ad.sdk.core.manager.AdManager
import ad.manager.AdSlot2
import ad.manager.BridgeMessage
import app.text.decode.cipher.impl.StringDecoder
import ad.text.format.TextHelper
import com.strings.codec.impl.StringCodec

/**
 * Load callback for one connection: logs every callback under a per-connection tag
 * and moves the task through its states.
 */
open class FailureHandler(
    private val connection: TypeDescriptor
) : MainThreadTask(), AdManager.AdLoadCallback {

    /**
     * Built once from the connection's name and shared by every callback's log line.
     */
    private val tag = StringDecoder.decode(byteArrayOf(), 77) + connection.name + "]"

    /**
     * Runs during construction, so the delay starts as soon as the handler exists, before any
     * callback arrives.
     */
    init {
        scheduleDelayed(HttpConfig.getInstance().getDefaultDelay(connection))
    }

    override fun onLoadShow(request: AdSlot2?) {
        PrettyLogger.info(tag,
            TextHelper.buildWithSuffix(byteArrayOf(), 39, StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 170))
                .append(getConfig())
                .append(StringDecoder.decode(byteArrayOf(), 40))
                .append(getAdInfo())))
        // The ad data may be null, so slot id and placement are read with safe calls and may log
        // as null.
        val adData = AdManager.getManager().getAdData(request)
        PrettyLogger.info(tag, TextHelper.buildWithValue(StringBuilder()
            .append(StringCodec.decode(byteArrayOf(), 228)).append(adData)
            .append(StringCodec.decode(byteArrayOf(), 197))
            .append(adData?.getSlotId())
            .append(StringCodec.decode(byteArrayOf(), 236)),
            adData?.getPlacement(), ']'))

        // Registration needs a non-null request and a connection type that
        // WebRequestHelper.isBlockedUrl accepts. The request is sent ATTACHED first, then wrapped
        // with the connection in a NativeMediaView keyed by connection.id.
        if (request != null && WebRequestHelper.isBlockedUrl(connection.type)) {
            WebRequestHelper.dispatchAction(request, AdEvent.ATTACHED)
            AdCache.getInstance().registerEntry(connection.id,
                NativeMediaView(connection, request))
        }

        // SHOW is skipped only when stage 3, stage 8 and completion are all set. With stages 3 and
        // 8 started but not completed, SHOW still fires.
        if (!isStage3Started() || !isStage8Started() || !isCompleted()) transition(AdEvent.SHOW)
    }

    override fun onLoadReady() {
        PrettyLogger.info(tag, StringDecoder.decode(byteArrayOf(), 208))
        // The state is updated to FAILED with a detail string, and then the task moves to DONE in
        // a separate step.
        updateState(AdEvent.FAILED, StringCodec.decode(byteArrayOf(), 254))
        transition(AdEvent.DONE)
    }

    /**
     * Log only: a failed load changes no state here.
     */
    override fun onLoadFailed(request: AdSlot2?, message: BridgeMessage?) {
        PrettyLogger.info(tag, StringBuilder()
            .append(StringCodec.decode(byteArrayOf(), 124)).append(WebRequestHelper.describeRequest(request))
            .append(StringCodec.decode(byteArrayOf(), 178))
            .append(message?.getValue()).toString())
    }

    override fun onLoadComplete() {
        PrettyLogger.info(tag,
            TextHelper.buildWithSuffix(byteArrayOf(), 238, StringBuilder()
                .append(StringCodec.decode(byteArrayOf(), 26))
                .append(getAdInfo())))
        // If stage 3 never started, the task passes through FAILED before DONE. Otherwise it goes
        // straight to DONE. startAll runs after either path.
        if (!isStage3Started()) transition(AdEvent.FAILED)
        transition(AdEvent.DONE)
        startAll()
    }

    /**
     * Log only, with no state change.
     */
    override fun onLoadStart() {
        PrettyLogger.info(tag,
            TextHelper.buildWithEnding(byteArrayOf(), 54, StringBuilder()
                .append(StringCodec.decode(byteArrayOf(), 40))
                .append(getAdInfo())))
    }

    /**
     * Log only. The message value may be null and is then logged as null.
     */
    override fun onLoadError(message: BridgeMessage?) {
        PrettyLogger.info(tag, StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 167))
            .append(message?.getValue()).toString())
    }
}
