/*
 * Turns launch intents and caller-supplied values into analytics events. Most public methods build
 * a string map of parameters and pass it to EventLogger.logEvent under a fixed decoded event name.
 * trackCommonParams instead hands its map to the shared EventDispatcher. The intent-based methods
 * share collectExtras, which reads a fixed set of string extras and also records whether
 * DeviceState reports the app's own live wallpaper. Several direct methods add that same wallpaper
 * check, read from AppStackManager.appContext at call time. The object holds no mutable state, so
 * its methods can be called in any order.
 */
package app.tracking.intent

import android.content.Intent
import analytics.dispatch.EventDispatcher
import app.activitystack.AppStackManager
import app.codec.StringDecoder
import app.core.EventLogger
import app.screen.state.Analytics as DeviceState
import app.util.optional.Maybe2
import app.util.optional.None
import app.util.optional.Some
import app.util.optional.ifMatch
import com.codec.text.TextDecoder

object IntentEventReporter {

    private val tag = StringDecoder.decode(byteArrayOf(), 217)

    /**
     * Tracks a page event without an external source.
     */
    fun trackEvent(eventName: String) {
        // The empty source keeps trackPageEvent from adding a source entry, because that method
        // adds one only when the value passes its isNotEmpty check.
        trackPageEvent(eventName, "")
    }

    fun sendParams(params: Map<String, String>) {
        // Logs the caller's map unchanged under a fixed event name; no intent or wallpaper values
        // are added.
        EventLogger.logEvent(TextDecoder.decode(byteArrayOf(), 141), params)
    }

    /**
     * Tracks common parameters from intent to analytics.
     */
    fun trackCommonParams(intent: Intent) {
        // Passing true makes collectExtras store each extra under its alternate key set, so these
        // keys differ from those produced by the other intent methods, which pass false.
        val params = collectExtras(intent, true)
        if (params.isNotEmpty()) {
            val dispatcher = EventDispatcher.getInstance()
            // Unlike the other intent methods, this one does not filter nulls, so missing extras
            // reach the dispatcher as null values through this cast.
            dispatcher.trackCommonParameter(params as Map<String, Any>)
        }
    }

    /**
     * Tracks a page event, adding the external source when it is not empty.
     */
    fun trackPageEvent(eventName: String, externalSource: String?) {
        // The map is mutable so the optional source entry can be added after the fixed event-name
        // and wallpaper-state entries.
        val params = mutableMapOf(
            StringDecoder.decode(byteArrayOf(), 37) to eventName,
            TextDecoder.decode(byteArrayOf(), 135) to
                if (DeviceState.isOwnLiveWallpaper(AppStackManager.appContext)) TextDecoder.decode(byteArrayOf(), 78)
                else StringDecoder.decode(byteArrayOf(), 58)
        )
        // ifMatch runs the block only when the predicate holds; an empty string such as the one
        // from trackEvent adds nothing.
        externalSource.ifMatch({ it.isNotEmpty() }) {
            params.put(StringDecoder.decode(byteArrayOf(), 69), it)
        }
        EventLogger.logEvent(TextDecoder.decode(byteArrayOf(), 144), params)
    }

    /**
     * Tracks non-null extras from intent to analytics.
     */
    fun sendNonNullExtras(intent: Intent) {
        val params = collectExtras(intent, false)
        if (params.isNotEmpty()) {
            // getStringExtra returns null for absent extras, so entries for a missing type, stage,
            // name or app id are dropped here. The external source is never dropped, because
            // collectExtras defaults it to an empty string.
            val filteredParams = params.filterValues { it != null }
            EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), 186), filteredParams as Map<String, String>)
        }
    }

    /**
     * Tracks an intent action without an extra value.
     */
    fun trackIntent(intent: Intent) {
        // The empty source means trackIntentAction adds no source entry for these calls.
        trackIntentAction(intent, "")
    }

    /**
     * Tracks a simple event with a fixed type and one value.
     */
    fun trackSimpleEvent(eventName: String, paramValue: String) {
        // The middle entry is a constant, so every event from this method carries the same type
        // value alongside the caller's name and value.
        val params = mapOf(
            TextDecoder.decode(byteArrayOf(), 119) to eventName,
            TextDecoder.decode(byteArrayOf(), 2) to TextDecoder.decode(byteArrayOf(), 120),
            TextDecoder.decode(byteArrayOf(), 26) to paramValue
        )
        EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), 249), params)
    }

    /**
     * Logs the three caller strings plus the wallpaper state, which is read again on each call.
     */
    fun trackStatusEvent(eventCategory: String, eventAction: String, eventLabel: String) {
        EventLogger.logEvent(
            TextDecoder.decode(byteArrayOf(), 66), mapOf(
                StringDecoder.decode(byteArrayOf(), 76) to eventCategory,
                StringDecoder.decode(byteArrayOf(), 80) to eventAction,
                TextDecoder.decode(byteArrayOf(), 143) to eventLabel,
                StringDecoder.decode(byteArrayOf(), 221) to
                    if (DeviceState.isOwnLiveWallpaper(AppStackManager.appContext)) TextDecoder.decode(byteArrayOf(), 18)
                    else StringDecoder.decode(byteArrayOf(), 48)
            )
        )
    }

    /**
     * Tracks an intent action to analytics.
     */
    fun trackIntentAction(intent: Intent, source: String) {
        val jumpLink = intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 59))
        // An intent with a non-empty value for this extra is not tracked at all; a null or empty
        // value lets tracking continue.
        if (!jumpLink.isNullOrEmpty()) return

        val params = collectExtras(intent, false)
        if (params.isNotEmpty()) {
            // The source is added before the null filter, so a non-empty caller value always
            // survives into the logged map.
            source.ifMatch({ it.isNotEmpty() }) { nonEmptyValue ->
                params.put(TextDecoder.decode(byteArrayOf(), 19), nonEmptyValue)
            }
            val filteredParams = params.filterValues { it != null }
            EventLogger.logEvent(TextDecoder.decode(byteArrayOf(), 51), filteredParams as Map<String, String>)
        }
    }

    /**
     * Tracks a value event with a fixed type.
     */
    fun trackValueEvent(eventId: String, paramValue: String) {
        val params = mapOf(
            TextDecoder.decode(byteArrayOf(), 253) to eventId,
            TextDecoder.decode(byteArrayOf(), 135) to TextDecoder.decode(byteArrayOf(), 150),
            StringDecoder.decode(byteArrayOf(), 245) to paramValue,
            TextDecoder.decode(byteArrayOf(), 155) to
                if (DeviceState.isOwnLiveWallpaper(AppStackManager.appContext)) StringDecoder.decode(byteArrayOf(), 111)
                else TextDecoder.decode(byteArrayOf(), 44)
        )
        EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), 44), params)
    }

    /**
     * Tracks a timed event with duration.
     */
    fun trackTimedEvent(eventName: String, screenName: String, time: Long) {
        // screenName is stored under two different keys. time becomes its decimal text, so 1500L
        // is sent as "1500".
        val params = mapOf(
            TextDecoder.decode(byteArrayOf(), 166) to eventName,
            StringDecoder.decode(byteArrayOf(), 245) to screenName,
            TextDecoder.decode(byteArrayOf(), 113) to time.toString(),
            TextDecoder.decode(byteArrayOf(), 250) to screenName
        )
        EventLogger.logEvent(TextDecoder.decode(byteArrayOf(), 90), params)
    }

    /**
     * Tracks an intent to analytics.
     */
    fun trackIntentDetails(intent: Intent) {
        // Same flow as sendNonNullExtras, differing only in the event name it logs under.
        val params = collectExtras(intent, false)
        if (params.isNotEmpty()) {
            val filteredParams = params.filterValues { it != null }
            EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), 21), filteredParams as Map<String, String>)
        }
    }

    /**
     * Tracks a simple key-value pair event.
     */
    fun trackKeyValue(key: String, value: String) {
        val params = mapOf(
            TextDecoder.decode(byteArrayOf(), 231) to key,
            StringDecoder.decode(byteArrayOf(), 49) to value
        )
        // The caller's key and value travel as the values of two fixed keys, not as a map entry of
        // their own.
        EventLogger.logEvent(TextDecoder.decode(byteArrayOf(), 142), params)
    }

    /**
     * Collects the intent extras; each one is stored under a different key
     * depending on whether this is the first open.
     */
    private fun collectExtras(
        intent: Intent,
        isFirstOpen: Boolean = false
    ): MutableMap<String?, String?> {

        val params = mutableMapOf<String?, String?>()

        val type = intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 171))
        val stage = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 19))
        val bigFuntionName = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 109))
        val appId = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 187))
        // Defaulting to an empty string gives the source entry a non-null value even when the
        // extra is absent.
        val externalSource = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 65)) ?: ""

        // Each Maybe2 pair picks one of two keys. When isFirstOpen is false, the first branch
        // stores the value and yields Some, so the following when does nothing. When it is true,
        // the result is None and the when stores the same value under the alternate key. For
        // example, with type "promo", false puts it under the first type key and true under the
        // second, never both.
        val sourceResult: Maybe2<Unit> = if (isFirstOpen) None.INSTANCE as Maybe2<Unit> else {
            params.put(StringDecoder.decode(byteArrayOf(), 4), externalSource)
            Some(Unit)
        }
        when (sourceResult) {
            is Some -> Unit
            else -> params.put(StringDecoder.decode(byteArrayOf(), 118), externalSource)
        }

        val typeResult: Maybe2<Unit> = if (isFirstOpen) None.INSTANCE as Maybe2<Unit> else {
            params.put(StringDecoder.decode(byteArrayOf(), 222), type)
            Some(Unit)
        }
        when (typeResult) {
            is Some -> Unit
            else -> params.put(TextDecoder.decode(byteArrayOf(), 94), type)
        }

        val stageResult: Maybe2<Unit> = if (isFirstOpen) None.INSTANCE as Maybe2<Unit> else {
            params.put(TextDecoder.decode(byteArrayOf(), 70), stage)
            Some(Unit)
        }
        when (stageResult) {
            is Some -> Unit
            else -> params.put(StringDecoder.decode(byteArrayOf(), 239), stage)
        }

        val nameResult: Maybe2<Unit> = if (isFirstOpen) None.INSTANCE as Maybe2<Unit> else {
            params.put(StringDecoder.decode(byteArrayOf(), 220), bigFuntionName)
            Some(Unit)
        }
        when (nameResult) {
            is Some -> Unit
            else -> params.put(StringDecoder.decode(byteArrayOf(), 253), bigFuntionName)
        }

        val appIdResult: Maybe2<Unit> = if (isFirstOpen) None.INSTANCE as Maybe2<Unit> else {
            params.put(TextDecoder.decode(byteArrayOf(), 213), appId)
            Some(Unit)
        }
        when (appIdResult) {
            is Some -> Unit
            else -> params.put(StringDecoder.decode(byteArrayOf(), 34), appId)
        }

        // The wallpaper entry uses the same Some/None pattern but always writes exactly one entry.
        // DeviceState, not isFirstOpen, chooses both its key and its value.
        val sceneResult: Maybe2<Unit> = if (DeviceState.isOwnLiveWallpaper(AppStackManager.appContext)) {
            params.put(StringDecoder.decode(byteArrayOf(), 57), TextDecoder.decode(byteArrayOf(), 96))
            Some(Unit)
        } else None.INSTANCE as Maybe2<Unit>
        when (sceneResult) {
            is Some -> Unit
            else -> params.put(StringDecoder.decode(byteArrayOf(), 12), TextDecoder.decode(byteArrayOf(), 158))
        }

        // Values for absent extras other than the source are null here, which is why callers
        // either filter them out or pass them on as nullable.
        return params
    }
}
