/*
 * Receives ad status callbacks, turns each into one log line and passes some shown ads on to the
 * job queue. On a status change, the request's fields, a status label and, for loaded ads,
 * bridge-message details are joined and sent to the pretty logger. Finished requests also send
 * their request and response headers through the log channel proxy. Shown requests with package,
 * position and type set, whose position the job queue accepts, are wrapped in a Binding and
 * enqueued with a liveness check. One lazily created instance is shared through getInstance.
 */
package app.network.logging

import ad.manager.AdManager3
import ad.manager.AdManager4
import ad.manager.AdSlot2
import ad.manager.BridgeMessage
import ad.text.cipher.StringCipher
import ad.text.format.TextHelper
import app.ads.nativead.data.Binding
import app.ads.nativead.data.TypeDescriptor
import app.analytics.impl.JobQueue
import app.cache.observer.Condition2
import app.log.pretty.PrettyLogger
import app.logging.core.LogChannelProxy
import app.ui.title.TitleStore
import com.strings.crypto.runtime.StringDecoder
import java.util.Locale

/**
 * 记录广告请求各回调的日志，并在展示状态时把符合条件的请求交给任务队列。
 */
class ConnectionLogger : AdManager4.AdParamCallback {

    companion object {
        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), 60)
        /**
         * Kotlin's default lazy mode is synchronized, so the instance is built once, on the first
         * getInstance call, even across threads.
         */
        private val instanceLazy = lazy { ConnectionLogger() }

        fun getInstance(): ConnectionLogger = loadInstance()

        private fun loadInstance(): ConnectionLogger {
            return instanceLazy.value
        }
    }

    /**
     * A null request gives a fixed placeholder, so callers can log without a request. Otherwise it
     * joins package name, type, position, lowercased state name, ad id and status, with a
     * separator before each. The state name is lowercased with the device's default locale, so
     * this text can vary by locale.
     */
    private fun describeEvent(request: AdSlot2?): String {
        if (request == null) {
            return StringDecoder.decode(byteArrayOf(), 220)
        }
        return StringCipher.decode(byteArrayOf(), 66) + request.getPackageName() + StringDecoder.decode(byteArrayOf(), 222) + request.getType() + StringDecoder.decode(byteArrayOf(), 86) + request.getPosition() + StringDecoder.decode(byteArrayOf(), 30) + request.getStateName().lowercase(Locale.getDefault()) + StringCipher.decode(byteArrayOf(), 94) + request.getAdId() + StringDecoder.decode(byteArrayOf(), 150) + request.getStatus()
    }

    private fun recordHeaders(request: AdSlot2?, state: Int) {
        if (request == null) return
        // Headers go out only for STATUS_FINISHED: first the request headers, then the response
        // headers, each labelled with the request key.
        if (AdSlot2.STATUS_FINISHED != state) return
        LogChannelProxy.instance.sendWithHeaders(TextHelper.appendDecodedAndBuild(byteArrayOf(), 28, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 233)).append(request.getRequestKey())), request.getHeaders(AdSlot2.HeaderKind.REQUEST))
        LogChannelProxy.instance.sendWithHeaders(TextHelper.appendDecodedAndJoin(byteArrayOf(), 252, StringBuilder().append(StringCipher.decode(byteArrayOf(), 88)).append(request.getRequestKey())), request.getHeaders(AdSlot2.HeaderKind.RESPONSE))
    }

    /**
     * The first matching constant picks the label, and the raw number is always appended in
     * brackets. An unknown status such as 99 yields only "[99]".
     */
    private fun levelName(adStatus: Int): String {
        var levelName = ""
        if (adStatus == AdSlot2.STATUS_START) {
            levelName += StringDecoder.decode(byteArrayOf(), 155)
        } else if (adStatus == AdSlot2.STATUS_LOADED) {
            levelName += StringDecoder.decode(byteArrayOf(), 68)
        } else if (adStatus == AdSlot2.STATUS_SHOWN) {
            levelName += StringCipher.decode(byteArrayOf(), 38)
        } else if (adStatus == AdSlot2.STATUS_CLICKED) {
            levelName += StringDecoder.decode(byteArrayOf(), 107)
        } else if (adStatus == AdSlot2.STATUS_FINISHED) {
            levelName += StringDecoder.decode(byteArrayOf(), 175)
        } else if (adStatus == AdSlot2.STATUS_CLOSED) {
            levelName += StringCipher.decode(byteArrayOf(), 216)
        } else if (adStatus == AdSlot2.STATUS_FAILED) {
            levelName += StringCipher.decode(byteArrayOf(), 55)
        } else if (adStatus == AdSlot2.STATUS_TIMEOUT) {
            levelName += StringCipher.decode(byteArrayOf(), 198)
        }
        levelName += "[" + adStatus + "]"
        return levelName
    }

    private fun describeExtras(request: AdSlot2?, adStatus: Int): String {
        var out = ""
        // Extras exist only for STATUS_LOADED with a non-null request and bridge message; every
        // other case returns an empty string.
        if (adStatus == AdSlot2.STATUS_LOADED) {
            if (request != null) {
                request.getBridgeMessage()?.let {
                    val sb = StringBuilder()
                    sb.append(StringCipher.decode(byteArrayOf(), 84))
                    // Each of id, title, url and type is added only when non-empty. The first
                    // three are followed by a separator, and type is added last with none.
                    if (!it.id.isNullOrEmpty()) {
                        sb.append(StringDecoder.decode(byteArrayOf(), 165))
                        sb.append(it.id)
                        sb.append(StringCipher.decode(byteArrayOf(), 224))
                    }
                    if (!it.title.isNullOrEmpty()) {
                        sb.append(StringDecoder.decode(byteArrayOf(), 81))
                        sb.append(it.title)
                        sb.append(StringDecoder.decode(byteArrayOf(), 204))
                    }
                    if (!it.url.isNullOrEmpty()) {
                        sb.append(StringDecoder.decode(byteArrayOf(), 62))
                        sb.append(it.url)
                        sb.append(StringCipher.decode(byteArrayOf(), 121))
                    }
                    if (!it.type.isNullOrEmpty()) {
                        sb.append(StringCipher.decode(byteArrayOf(), 237))
                        sb.append(it.type)
                    }
                    out += TextHelper.appendDecodedAndBuild(byteArrayOf(), 152, sb)
                }
            }
        }
        return out
    }

    /**
     * A native load produces no log line and no queue entry.
     */
    override fun onNativeLoaded(request: AdSlot2?) {
    }

    override fun onAdStatusChanged(request: AdSlot2?, adStatus: Int) {
        val event = describeEvent(request)
        val level = levelName(adStatus)
        val extra = describeExtras(request, adStatus)
        // When extra is empty the line ends in a trailing space.
        val logLine = "$event $level $extra"

        // The event is logged before headers are sent and before any enqueue, so the log line
        // appears even if those later steps throw.
        val logger = StringDecoder.decode(byteArrayOf(), 182)

        PrettyLogger.log(TitleStore, logger, TextHelper.appendDecodedWithText(byteArrayOf(), 33, StringBuilder(), logLine))

        recordHeaders(request, adStatus)

        val pkg3 = request?.getPackageName()
        val pos3 = request?.getPosition()
        val type3 = request?.getType()

        // Only STATUS_SHOWN with package, position and type all non-null is enqueued, and only
        // when the job queue reports the position as eligible.
        if (adStatus == AdSlot2.STATUS_SHOWN) {
            if (pkg3 != null && pos3 != null) {
                if (type3 != null) {
                    if (JobQueue.getInstance().isEligibleType(pos3)) {
                        // The `!!` cannot throw here: pkg3 is non-null only when request was
                        // non-null.
                        val adId = request!!.getAdId()
                        val status = request.getStatus()
                        val wrapper = Binding(adId, TypeDescriptor(pkg3, type3, pos3))
                        wrapper.state = status
                        // The lambda keeps a reference to the request, so whoever checks liveFlag
                        // later sees isAlive at that moment, not at enqueue time.
                        wrapper.liveFlag = Condition2 { request.isAlive() }
                        JobQueue.getInstance().enqueue(wrapper)
                    }
                }
            }
        }
    }

    override fun onAdOpenResult(request: AdSlot2?, bridgeType: AdManager3, jsonObject: BridgeMessage?) {
        // SUCCESS logs just the event description. Any other bridge type also appends the message
        // JSON, which shows as "null" when jsonObject is null.
        if (bridgeType == AdManager3.SUCCESS) {
            PrettyLogger.log(TitleStore, StringDecoder.decode(byteArrayOf(), 192), StringDecoder.decode(byteArrayOf(), 255) + describeEvent(request))
            return
        }

        PrettyLogger.log(TitleStore, StringCipher.decode(byteArrayOf(), 95),
            StringBuilder().apply {
                append(StringCipher.decode(byteArrayOf(), 32))
                append(describeEvent(request))
                append(StringCipher.decode(byteArrayOf(), 8))
                append(jsonObject?.toJson())
            }.toString())
    }

    /**
     * A click only writes a log line with the event description and never touches the job queue.
     */
    override fun onAdClicked(request: AdSlot2?) {
        PrettyLogger.log(TitleStore, StringCipher.decode(byteArrayOf(), 72),
            StringCipher.decode(byteArrayOf(), 164) + describeEvent(request))
    }
}
