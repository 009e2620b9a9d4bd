/*
 * Handles the ad callbacks for one named instance. Each callback and each public method logs its
 * event and the time from elapsedMillis under this instance's label, then advances the inherited
 * state. It uses either moveTo with only an event or transition with an event plus a reason
 * string. The two failure callbacks move only while stage 5 has not started.
 */
package app.net.session.handler

import ad.sdk.core.manager.AdManager
import ad.manager.AdSlot2
import ad.manager.BridgeMessage
import ad.text.decode.Decoder
import ad.text.format.TextHelper
import app.log.pretty.PrettyLogger
import app.network.logging.AdEvent
import app.ui.title.TitleStore
import com.text.codec.StringDecoder

open class TaskRequest(private val name: String) : AppComponent(), AdManager.AdInstanceListener {

    /**
     * Built once at construction, so every log line of this instance carries the name followed by
     * "]".
     */
    private val label = StringDecoder.decode(byteArrayOf(), 184) + name + "]"

    override fun onAdShow(adSlot: AdSlot2) {
        PrettyLogger.log(TitleStore, label, TextHelper.appendDecoded(byteArrayOf(), 232, StringBuilder().append(Decoder.decode(byteArrayOf(), 43)).append(elapsedMillis())))
        moveTo(AdEvent.SHOW)
    }

    override fun onAdClose(adSlot: AdSlot2) {
        PrettyLogger.log(TitleStore, label, TextHelper.appendDecoded(byteArrayOf(), 127, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 72)).append(elapsedMillis())))
        moveTo(AdEvent.CLOSE)
    }

    /**
     * A timeout goes through transition with a fixed reason, unlike the other ad callbacks, which
     * use moveTo.
     */
    override fun onDelayElapsed() {
        PrettyLogger.log(TitleStore, label, TextHelper.appendDecoded(byteArrayOf(), 198, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 251)).append(elapsedMillis())))
        transition(AdEvent.TIMEOUT, Decoder.decode(byteArrayOf(), 121))
    }

    /**
     * Kotlin evaluates the default reason on each call that omits it; a supplied reason is passed
     * unchanged to transition.
     */
    fun stopWithReason(reason: String = Decoder.decode(byteArrayOf(), 57)) {
        PrettyLogger.log(TitleStore, label, TextHelper.appendDecoded(byteArrayOf(), 52, StringBuilder().append(Decoder.decode(byteArrayOf(), 132)).append(elapsedMillis())))
        transition(AdEvent.SHOW, reason)
    }

    /**
     * Uses the same TIMEOUT event as onDelayElapsed, but with the caller's reason.
     */
    fun pauseWithReason(reason: String = Decoder.decode(byteArrayOf(), 237)) {
        PrettyLogger.log(TitleStore, label, TextHelper.appendDecoded(byteArrayOf(), 231, StringBuilder().append(Decoder.decode(byteArrayOf(), 43)).append(elapsedMillis())))
        transition(AdEvent.TIMEOUT, reason)
    }

    override fun onAdClick(adSlot: AdSlot2) {
        PrettyLogger.log(TitleStore, label, TextHelper.appendDecodedVariant(byteArrayOf(), 156, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 178)).append(elapsedMillis())))
        moveTo(AdEvent.CLICK)
    }

    /**
     * message may be null, in which case the template writes the text "null". After stage 5 has
     * started, a failure is only logged and does not move to FAIL.
     */
    override fun onAdFailed(adSlot: AdSlot2, message: BridgeMessage?) {
        PrettyLogger.log(TitleStore, label, "${Decoder.decode(byteArrayOf(), 203)}${elapsedMillis()}${StringDecoder.decode(byteArrayOf(), 105)}${message?.toJson()}")
        if (!isStage5Started()) moveTo(AdEvent.FAIL)
    }

    /**
     * A load error arrives without a slot but follows the same stage 5 guard as onAdFailed.
     */
    override fun onAdLoadError(message: BridgeMessage?) {
        PrettyLogger.log(TitleStore, label, "${StringDecoder.decode(byteArrayOf(), 115)}${elapsedMillis()}${Decoder.decode(byteArrayOf(), 164)}${message?.toJson()}")
        if (!isStage5Started()) moveTo(AdEvent.FAIL)
    }

    /**
     * 广告领取奖励
     * @param adSlot [AdSlot2] 广告实例
     * @return [Unit]
     */
    override fun onAdReward(adSlot: AdSlot2) {
        // A reward moves to REWARD on every call, with no stage guard.
        PrettyLogger.log(TitleStore, label, TextHelper.appendDecoded(byteArrayOf(), 83, StringBuilder().append(Decoder.decode(byteArrayOf(), 35)).append(elapsedMillis())))
        moveTo(AdEvent.REWARD)
    }
}
