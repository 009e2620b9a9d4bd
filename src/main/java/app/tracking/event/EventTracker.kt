/*
 * Sends analytics events through EventLogger, either as a bare message or as an event with a small
 * string-to-string parameter map. trackParamsOne, trackParamsTwo and trackParamsThree first call
 * tryRecord with their event name. tryRecord reads today's count for that name from DailyCounter
 * and stores the count plus one when the event may go out. Once the day's count reaches the limit,
 * those helpers return without sending anything. All other helpers send unconditionally.
 */
package app.tracking.event

import ad.text.decode.TextDecoder
import ad.text.format.TextHelper
import android.content.Context
import androidx.collection.ArrayMap
import app.base.core.AppContext
import app.core.EventLogger
import app.signature.Source2
import com.textguard.runtime.codec.StringDecoder

/**
 * Named event tracking helpers wrapping [EventLogger].
 *
 * Some events are gated by a per-key [DailyCounter], allowing at most
 * [DailyCounter.dailyLimit] firings per calendar day.
 */
object EventTracker {

    @JvmField
    val logTag: String = StringDecoder.decode(byteArrayOf(), 89)

    // ── standalone events (no params) ────────────────────────

    fun trackEventOne() {
        EventLogger.sendMessage(TextDecoder.decode(byteArrayOf(), 53))
    }

    fun trackEventTwo() {
        EventLogger.sendMessage(TextDecoder.decode(byteArrayOf(), 172))
    }

    fun trackEventThree() {
        EventLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 131))
    }

    fun trackEventFour() {
        EventLogger.sendMessage(TextDecoder.decode(byteArrayOf(), 5))
    }

    fun trackEventFive() {
        EventLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 35))
    }

    fun trackEventSix() {
        EventLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 20))
    }

    fun trackEventSeven() {
        EventLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 62))
    }

    fun trackEventEight() {
        EventLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 81))
    }

    fun trackEventNine() {
        EventLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 12))
    }

    fun trackEventTen() {
        EventLogger.sendMessage(TextDecoder.decode(byteArrayOf(), 89))
    }

    fun trackEventEleven() {
        EventLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 171))
    }

    fun trackEventTwelve() {
        // The single key/value pair is fixed. Unlike the trackParams helpers, this event is not
        // gated by the daily counter.
        val params = ArrayMap<String, String>()
        params.put(TextDecoder.decode(byteArrayOf(), 17), TextDecoder.decode(byteArrayOf(), 49))
        EventLogger.trackEvent(StringDecoder.decode(byteArrayOf(), 39), params)
    }

    fun trackEventThirteen() {
        val params = ArrayMap<String, String>()
        params.put(TextDecoder.decode(byteArrayOf(), 145), TextDecoder.decode(byteArrayOf(), 106))
        EventLogger.trackEvent(StringDecoder.decode(byteArrayOf(), 124), params)
    }

    fun trackEventFourteen() {
        EventLogger.sendMessage(TextDecoder.decode(byteArrayOf(), 201))
    }

    // ── parameterised helpers ─────────────────────────────────

    fun trackParamsOne(from: String, to: String) {
        val eventName = TextDecoder.decode(byteArrayOf(), 117)
        // The daily check runs before the map is built, so a throttled call does no further work.
        // A passing check has already counted this firing before trackEvent is invoked.
        if (!tryRecord(eventName)) return
        val params = ArrayMap<String, String>()
        params.put(StringDecoder.decode(byteArrayOf(), 119), from)
        params.put(TextDecoder.decode(byteArrayOf(), 27), to)
        EventLogger.trackEvent(eventName, params)
    }

    fun trackParamsTwo(screenName: String, toStr: String) {
        val event = StringDecoder.decode(byteArrayOf(), 156)
        if (!tryRecord(event)) return
        val params = ArrayMap<String, String>()
        params.put(StringDecoder.decode(byteArrayOf(), 237), screenName)
        params.put(TextDecoder.decode(byteArrayOf(), 39), toStr)
        EventLogger.trackEvent(event, params)
    }

    fun trackParamsThree(screenName: String, layoutName: String) {
        val event: String = StringDecoder.decode(byteArrayOf(), 69)
        if (!tryRecord(event)) return
        val params = ArrayMap<String, String>()
        params.put(TextDecoder.decode(byteArrayOf(), 6), screenName)
        params.put(TextDecoder.decode(byteArrayOf(), 15), layoutName)
        EventLogger.trackEvent(event, params)
    }

    /**
     * This event is sent on every call, with no daily gating.
     */
    fun trackSingleParam(screenName: String) {
        val params = ArrayMap<String, String>()
        params.put(TextDecoder.decode(byteArrayOf(), 231), screenName)
        EventLogger.trackEvent(TextDecoder.decode(byteArrayOf(), 94), params)
        params.clear()
    }

    fun trackStaticPair() {
        val params = ArrayMap<String, String>()
        params.put(StringDecoder.decode(byteArrayOf(), 192), StringDecoder.decode(byteArrayOf(), 209))
        EventLogger.trackEvent(StringDecoder.decode(byteArrayOf(), 154), params)
    }

    // ── daily-throttled record ────────────────────────────

    private val context: Context
        get() = AppContext.application

    /**
     * Each true result consumes one of the day's slots, so callers should invoke this exactly once
     * per event they actually intend to send. The limit check and the save are separate steps on
     * DailyCounter.
     */
    fun tryRecord(eventName: String): Boolean {
        val count = DailyCounter.getCount(eventName)
        val tag = TextDecoder.decode(byteArrayOf(), 154)
        val builder = StringBuilder()
        TextHelper.appendText(byteArrayOf(), 165, builder, eventName)
        // The logged count is the value read before this call increments it. It is 0 for a new day
        // or when nothing is stored yet.
        Source2.IO.log(tag, TextHelper.appendNumberAndBuild(byteArrayOf(), 116, builder, count))
        // With dailyLimit 10, stored counts 0 through 9 pass and are saved as 1 through 10. The
        // eleventh call of the day then reads 10, returns false and leaves the store unchanged.
        return if (DailyCounter.isUnderLimit(count)) {
            // saveCount stamps today's date along with the count. A value left over from an
            // earlier day reads back as 0, so the first call on a new day stores 1.
            DailyCounter.saveCount(eventName, count + 1)
            true
        } else {
            false
        }
    }
}
