/*
 * Classifies cache events by type, level and format, and classifies requests by matching their
 * name against fixed strings. It enriches each event's JSON with rolling history strings, builds
 * log summaries, and updates the shared TaskManager.counter statistics. Every entry point first
 * checks the request's CachePolicy flags (stats, history or log) and returns early when the flag
 * it needs is off. Rolling histories live in bounded static lists that only synchronized static
 * methods touch. Entries that reportEachEventWithKey pushes into the timing history are later read
 * by attachPayload through joinTimingHistory, so they appear in the payloads of later events.
 */
package com.bytedance.sdk.component.ei.report;

import android.text.TextUtils;

import com.obfuscation.strings.runtime.StringDecoder;
import com.bytedance.sdk.component.ei.session.SessionRegistry;
import com.bytedance.sdk.component.model.CacheItem;
import com.bytedance.sdk.component.manager.TaskManager;
import com.bytedance.sdk.component.dispatch.handler.ResponseInfo;
import com.bytedance.sdk.component.cache.chain.CacheResult;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.config.CachePolicy;
import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.utils.LogUtils;

import stringguard.runtime.append.impl.StringAppender;
import stringguard.runtime.decode.impl.Decoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the histories, counters and snapshot below are shared by all callers
 * in the process.
 */
public class EventReporter {

    // Each history list keeps only the 10 most recent entries.
    private static final LinkedList<String> keyHistory = new LinkedList<>();

    /**
     * Filled only by appendStateHistory, which attachTiming calls when it writes state history
     * into an event.
     */
    private static final LinkedList<String> stateHistory = new LinkedList<>();

    /**
     * Filled only by appendUrlHistory, which attachPayload calls.
     */
    private static final LinkedList<String> urlHistory = new LinkedList<>();

    /**
     * Written by appendTimingHistory through appendRecord, and read without change by
     * joinTimingHistory.
     */
    private static final LinkedList<String> timingHistory = new LinkedList<>();

    /**
     * Per-name call counts kept by incrementCount; each distinct non-empty name adds one entry
     * that is never removed.
     */
    private static final Map<String, Integer> callCounts = new HashMap<>();


    /**
     * Holds the JSON text built by the latest recordSnapshot call, or a fixed fallback string when
     * building it threw; getSnapshot returns it.
     */
    private static String lastSnapshot = StringDecoder.decode(new byte[]{}, 204);

    /**
     * Both counters advance only in recordSnapshot; successCalls moves only together with
     * totalCalls, so it never exceeds it before overflow.
     */
    private static int totalCalls = 0;
    private static int successCalls = 0;

    /**
     * Advanced once per reportBatch call that gets past its early checks, so all events in one
     * batch share a number; the first such batch gets 1.
     */
    private static AtomicLong sequenceNumber = new AtomicLong();

    /**
     * Adds the message as the newest entry, dropping the oldest once 10 are held, then returns
     * every entry, each followed by the same separator, including the last. Example: holding a..j,
     * adding k drops a and returns b..k joined.
     */
    private static synchronized String appendUrlHistory(String message) {

        LinkedList<String> ret = urlHistory;
        // Both branches add the message; only the eviction differs, so the size after this step is
        // at most 10.
        if (ret.size() >= 10) {
            ret.removeFirst();
            ret.add(message);
        } else {
            ret.add(message);
        }
        // The whole string is rebuilt on every call, so the caller always receives the full
        // current window.
        StringBuilder sb = new StringBuilder();
        for (String str : ret) {
            sb.append(str).append(StringDecoder.decode(new byte[]{}, 231));
        }
        return sb.toString();
    }

    /**
     * Does nothing unless the request has a policy with stats enabled. It records the time since
     * the event was created and stamps the send time. For type-0 events with history enabled, it
     * also writes the state history into a nested JSON string on the event. Any exception is
     * swallowed silently, so a malformed nested string leaves the send time set but adds no
     * history.
     */
    public static void attachTiming(CacheEvent eiLoaderEvent, RequestContext eiRequest) {
        if(eiRequest == null || eiRequest.getPolicy() == null || !eiRequest.getPolicy().isStatsEnabled()){
            return;
        }
        try {
            long end = System.currentTimeMillis();
            // Time since creation feeds the counter; for example, created at 1000 and now 1250
            // adds 250.
            TaskManager.counter.addDuration(end - eiLoaderEvent.getCreateTime());
            // The clock is read a second time here, so the stamped send time can be a little later
            // than the end used above.
            eiLoaderEvent.setSendTime(System.currentTimeMillis());
            if (eiLoaderEvent.getType() == 0) {
                if (eiRequest.getPolicy() != null && eiRequest.getPolicy().isHistoryEnabled()) {
                    // Detail is null when the request matches isCyTypeA or isCyTypeB, and "" when
                    // the event JSON lacks the field.
                    String detail = extractDetail(eiLoaderEvent, eiRequest);
                    if (isDisabled(detail)) {
                        return;
                    }
                    JSONObject eventJson = eiLoaderEvent.getJson();
                    String jnJson = eiLoaderEvent.getJson()
                            .optString(Decoder.decode(new byte[]{}, 134));
                    // With no nested string yet, a fresh object is created that holds only the
                    // state history.
                    if (TextUtils.isEmpty(jnJson)) {
                        JSONObject json = new JSONObject();
                        json.put(Decoder.decode(new byte[]{}, 129),
                                appendStateHistory(detail));
                        eventJson.put(StringDecoder.decode(new byte[]{}, 100),
                                json.toString());
                    } else {
                        // An existing nested string is parsed; if it is not valid JSON, the
                        // JSONException ends the method here, before anything is written.
                        JSONObject json = new JSONObject(jnJson);
                        // The shared state history grows only when the checked field is empty or
                        // missing; otherwise the parsed object is written back unchanged.
                        if (TextUtils.isEmpty(json.optString(StringDecoder.decode(new byte[]{}, 60)))) {
                            json.put(StringDecoder.decode(new byte[]{}, 156),
                                    appendStateHistory(detail));
                        }
                        // The nested object is stored back as a JSON string, not as a JSONObject,
                        // matching how it is read with optString above.
                        eventJson.put(Decoder.decode(new byte[]{}, 66),
                                json.toString());
                    }
                }
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Returns "" when the request has no log-enabled policy, and null when the event has neither a
     * detail nor a message. Otherwise it returns a prefixed string, preferring the detail over the
     * message, so callers can tell a disabled log from an empty one.
     */
    public static String describeRequest(CacheEvent eiLoaderEvent, RequestContext eiRequest) {
        if (eiRequest == null || eiRequest.getPolicy() == null || !eiRequest.getPolicy().isLogEnabled()) {
            return "";
        }
        String detail = extractDetail(eiLoaderEvent, eiRequest);
        if (TextUtils.isEmpty(detail)) {
            // extractMessage runs twice on this path: once to test it and once to build the
            // result.
            if (TextUtils.isEmpty(extractMessage(eiLoaderEvent, eiRequest))) {
                return null;
            }
            return StringDecoder.decode(new byte[]{}, 166) + extractMessage(eiLoaderEvent, eiRequest);
        }
        return StringDecoder.decode(new byte[]{}, 44) + detail;
    }

    /**
     * Works like appendUrlHistory but on stateHistory, with its own separator; at most 10 entries
     * are kept and joined.
     */
    private static synchronized String appendStateHistory(String detail) {
        LinkedList<String> ret = stateHistory;
        if (ret.size() >= 10) {
            ret.removeFirst();
            ret.add(detail);
        } else {
            ret.add(detail);
        }
        StringBuilder sb = new StringBuilder();
        for (String str : ret) {
            sb.append(str).append(Decoder.decode(new byte[]{}, 111));
        }
        return sb.toString();
    }

    /**
     * The only public history appender; it keeps the last 10 keys and returns them joined, each
     * followed by a separator.
     */
    public static synchronized String appendKeyHistory(String key) {
        LinkedList<String> ret = keyHistory;
        if (ret.size() >= 10) {
            ret.removeFirst();
            ret.add(key);
        } else {
            ret.add(key);
        }
        StringBuilder sb = new StringBuilder();
        for (String str : ret) {
            sb.append(str).append(StringDecoder.decode(new byte[]{}, 164));
        }
        return sb.toString();
    }

    /**
     * Has no null check on the request; a null request or event raises an exception that the catch
     * below logs. For type-0 events with history enabled, it writes both the URL history and the
     * current timing history into the nested JSON string.
     */
    public static void attachPayload(CacheEvent eiLoaderEvent, RequestContext eiRequest) {
        try {
            if (eiLoaderEvent.getType() == 0) {
                if (eiRequest.getPolicy() != null && eiRequest.getPolicy().isHistoryEnabled()) {
                    JSONObject eventJson = eiLoaderEvent.getJson();
                    String detail = extractDetail(eiLoaderEvent, eiRequest);
                    if (isDisabled(detail)) {
                        return;
                    }
                    // The nested field is read from the event JSON; an empty or missing value
                    // leads to a new object below.
                    String jnJson = eventJson.optString(Decoder.decode(new byte[]{}, 221));
                    if (TextUtils.isEmpty(jnJson)) {
                        JSONObject json = new JSONObject();
                        json.put(StringDecoder.decode(new byte[]{}, 95),
                                appendUrlHistory(detail));
                        json.put(Decoder.decode(new byte[]{}, 199),
                                joinTimingHistory());
                        eventJson.put(Decoder.decode(new byte[]{}, 83),
                                json.toString());
                    } else {
                        JSONObject json = new JSONObject(jnJson);
                        // Both histories are added only when the checked field of the existing
                        // nested object is empty or missing.
                        if (TextUtils.isEmpty(json.optString(Decoder.decode(new byte[]{}, 231)))) {
                            json.put(Decoder.decode(new byte[]{}, 64),
                                    appendUrlHistory(detail));
                            json.put(Decoder.decode(new byte[]{}, 76),
                                    joinTimingHistory());
                        }
                        eventJson.put(Decoder.decode(new byte[]{}, 16),
                                json.toString());
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }

    }

    /**
     * True only for a non-null type-0 event whose request name matches the isCyTypeC constant; a
     * null request fails that match.
     */
    public static boolean canReport(CacheEvent eiLoaderEvent, RequestContext eiRequest) {
        if (eiLoaderEvent == null) {
            return false;
        }
        if (eiLoaderEvent.getType() != 0 || !isCyTypeC(eiRequest)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the count after this call, so the first call for a name returns 1 and the third
     * returns 3. An empty or null name returns 0 and is not stored.
     */
    public static synchronized int incrementCount(String event) {
        if (TextUtils.isEmpty(event)) {
            return 0;
        }
        Map<String, Integer> map = callCounts;
        Integer count = map.get(event);
        if (count == null) {
            map.put(event, 1);
            return 1;
        }
        // At Integer.MAX_VALUE, adding one wraps to Integer.MIN_VALUE.
        int newCount = count + 1;
        map.put(event, newCount);
        return newCount;
    }

    /**
     * Unlike the other appenders, this one returns nothing; joinTimingHistory builds the joined
     * string separately when needed.
     */
    private static synchronized void appendTimingHistory(String url) {
        LinkedList<String> ret = timingHistory;
        if (ret.size() >= 10) {
            ret.removeFirst();
            ret.add(url);
        } else {
            ret.add(url);
        }

    }


    /**
     * Returns null for a null event or JSON, for requests matching isCyTypeA or isCyTypeB, for an
     * empty nested string, and for unparsable nested JSON. Otherwise it returns the inner field
     * through optString, which gives "" when the field is missing.
     */
    public static String extractUrl(CacheEvent eiLoaderEvent, RequestContext eiRequest) {
        if (eiLoaderEvent != null && eiLoaderEvent.getJson() != null) {
            if (!isCyTypeA(eiRequest) && !isCyTypeB(eiRequest)) {
                String jnJson = eiLoaderEvent.getJson()
                        .optString(Decoder.decode(new byte[]{}, 179));
                if (TextUtils.isEmpty(jnJson)) {
                    return null;
                }
                try {
                    JSONObject json = new JSONObject(jnJson);
                    return json.optString(StringDecoder.decode(new byte[]{}, 16));
                } catch (JSONException e) {
                    LogUtils.logException(e);
                }
            }
        }

        return null;
    }

    /**
     * TextUtils.equals handles a null name without throwing; a null request is rejected before the
     * name is read.
     */
    public static boolean isPlainType(RequestContext eiRequest) {
        if (eiRequest == null) {
            return false;
        }
        String typeStr = eiRequest.getName();
        if (TextUtils.equals(typeStr, Decoder.decode(new byte[]{}, 200))) {
            return true;
        }
        return false;
    }

    /**
     * A result of 0 covers three cases: no event JSON, an inner field that is missing or not
     * numeric (optInt's default), and a failed parse. An empty nested string makes the JSONObject
     * constructor throw, which also ends in 0.
     */
    public static synchronized int readCode(CacheEvent eiLoaderEvent, RequestContext eiRequest) {
        if (eiLoaderEvent == null || eiLoaderEvent.getJson() == null) {
            return 0;
        }
        try {
            String jnJson =
                    eiLoaderEvent.getJson()
                            .optString(StringDecoder.decode(new byte[]{}, 179));
            JSONObject json = new JSONObject(jnJson);
            return json.optInt(StringDecoder.decode(new byte[]{}, 216));
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return 0;
    }

    /**
     * True only for a type-0 event at level 2; null gives false.
     */
    public static boolean isStatusTwoLocal(CacheEvent eiLoaderEvent) {
        if (eiLoaderEvent == null) {
            return false;
        }
        if (eiLoaderEvent.getType() == 0 && eiLoaderEvent.getLevel() == 2) {
            return true;
        }
        return false;
    }

    /**
     * Returns -1 for a null event, null JSON, an event that is not type 1, or an unparsable nested
     * string. A parsed object without the field yields optInt's default of 0, not -1.
     */
    public static int readErrorCode(CacheEvent eiLoaderEvent, RequestContext eiRequest) {
        if (eiLoaderEvent == null || eiLoaderEvent.getJson() == null) {
            return -1;
        }
        if (eiLoaderEvent.getType() != 1) {
            return -1;
        }
        JSONObject eventJson = eiLoaderEvent.getJson();
        String jnJson = eventJson.optString(Decoder.decode(new byte[]{}, 117));
        JSONObject json = null;
        try {
            json = new JSONObject(jnJson);
            return json.optInt(StringDecoder.decode(new byte[]{}, 16));
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        return -1;
    }

    /**
     * Returns "" when no timing entries exist yet; otherwise each entry is followed by a
     * separator.
     */
    private static synchronized String joinTimingHistory() {
        StringBuilder sb = new StringBuilder();

        for (String str : timingHistory) {
            sb.append(str).append(Decoder.decode(new byte[]{}, 165));
        }
        return sb.toString();
    }

    /**
     * Returns null only for a null event or JSON, or a request matching isCyTypeA or isCyTypeB.
     * Events of format 3 read a different field from the rest, and optString gives "" when that
     * field is missing.
     */
    public static String extractDetail(CacheEvent eiLoaderEvent, RequestContext eiRequest) {
        if (eiLoaderEvent == null || eiLoaderEvent.getJson() == null) {
            return null;
        }
        if (isCyTypeA(eiRequest) || isCyTypeB(eiRequest)) {
            return null;
        }
        if (eiLoaderEvent.getFormat() == 3) {
            return eiLoaderEvent.getJson().optString(StringDecoder.decode(new byte[]{}, 243));
        }
        return eiLoaderEvent.getJson().optString(Decoder.decode(new byte[]{}, 237));
    }

    /**
     * Acts only on a list holding exactly one non-null type-0 event at level 1. It reads a nested
     * JSON string either from a sub-object or straight from the event. If that string's code is
     * nonzero, it removes one field, writes the string back where it came from, and returns the
     * code. For example, a nested code of 5 returns 5 after the rewrite, while a code of 0 writes
     * nothing.
     */
    public static int mergeSingleResult(List<CacheEvent> eiLoaderEvents, RequestContext eiRequest) {

        if (eiLoaderEvents == null || eiLoaderEvents.size() != 1) {
            return 0;
        }
        try {
            CacheEvent eiLoaderEvent = eiLoaderEvents.get(0);
            if (eiLoaderEvent == null || eiLoaderEvent.getLevel() != 1) {
                return 0;
            }
            JSONObject eventJson = eiLoaderEvent.getJson();
            if (eventJson == null) {
                return 0;
            }
            if (eiLoaderEvent.getType() != 0) {
                return 0;
            }
            JSONObject cacheItem = eventJson.optJSONObject(StringDecoder.decode(new byte[]{}, 88));
            // If the chosen field is missing, optString leaves this as "", the parse below throws,
            // and the catch returns 0.
            String cacheItemJnJson = "";
            if (cacheItem == null) {
                cacheItemJnJson =
                        eventJson.optString(StringDecoder.decode(new byte[]{}, 151));

            } else {
                cacheItemJnJson = cacheItem.optString(Decoder.decode(new byte[]{}, 179));
            }
            JSONObject cacheJson = new JSONObject(cacheItemJnJson);
            int code = cacheJson.optInt(StringDecoder.decode(new byte[]{}, 122), 0);
            if (code == 0) {
                return 0;
            }
            // The removal happens on the parsed copy, which is then serialised back over the
            // stored string.
            cacheJson.remove(StringDecoder.decode(new byte[]{}, 189));
            if (cacheItem == null) {
                eventJson.put(Decoder.decode(new byte[]{}, 42),
                        cacheJson.toString());
            } else {
                // When the string came from the sub-object, it goes back into that sub-object, and
                // the sub-object is then put back into the event as a JSONObject.
                cacheItem.put(Decoder.decode(new byte[]{}, 63),
                        cacheJson.toString());
                eventJson.put(Decoder.decode(new byte[]{}, 94),
                        cacheItem);
            }
            return code;
        } catch (Throwable e) {
            LogUtils.logException(e);
        }
        return 0;
    }

    /**
     * Uses the same gating as extractDetail: null for a missing event or JSON or a request
     * matching isCyTypeA or isCyTypeB, and otherwise optString's "" when the field is missing.
     */
    public static String extractMessage(CacheEvent eiLoaderEvent, RequestContext eiRequest) {
        if (eiLoaderEvent == null || eiLoaderEvent.getJson() == null) {
            return null;
        }
        if (isCyTypeA(eiRequest) || isCyTypeB(eiRequest)) {
            return null;
        }
        return eiLoaderEvent.getJson().optString(StringDecoder.decode(new byte[]{}, 155));
    }

    /**
     * True only for a type-2 event at level 3; null gives false.
     */
    public static boolean isStatusTypeTwoThree(CacheEvent eiLoaderEvent) {
        if (eiLoaderEvent == null) {
            return false;
        }
        if (eiLoaderEvent.getType() == 2 && eiLoaderEvent.getLevel() == 3) {
            return true;
        }
        return false;
    }

    /**
     * Compares the request name with its own fixed string; extractDetail, extractMessage and
     * others skip requests that match here or in isCyTypeA.
     */
    public static boolean isCyTypeB(RequestContext eiRequest) {
        if (eiRequest == null) {
            return false;
        }
        String typeStr = eiRequest.getName();
        if (TextUtils.equals(typeStr, Decoder.decode(new byte[]{}, 122))) {
            return true;
        }
        return false;
    }

    /**
     * The whole batch is skipped when the first entry is a non-null event of a type other than 0;
     * a null first entry does not stop it. Each event with a nested string gets the batch sequence
     * number, the current time and, if a mode is present, mode plus cache-hit flag, all written
     * back as a string.
     */
    public static void reportBatch(List<CacheEvent> eiLoaderEvents,
                                   String url, CacheResult apiResult) {
        try {
            if (eiLoaderEvents == null || eiLoaderEvents.size() == 0) {
                return;
            }

            CacheEvent firstCacheEvent = eiLoaderEvents.get(0);
            if (firstCacheEvent != null && firstCacheEvent.getType() != 0) {
                return;
            }
            String mode;
            boolean cacheHit;
            // The number is taken once before the loop, so every event in the batch carries the
            // same value.
            long seq = sequenceNumber.incrementAndGet();
            for (CacheEvent event : eiLoaderEvents) {
                if (event == null) {
                    continue;
                }
                JSONObject eventJson = event.getJson();
                if (eventJson == null) {
                    continue;
                }
                String jnJson = eventJson.optString(Decoder.decode(new byte[]{}, 188));
                if (TextUtils.isEmpty(jnJson)) {
                    continue;
                }
                // Invalid nested JSON throws into the Throwable catch and stops the loop; events
                // already processed keep their updates.
                JSONObject json = new JSONObject(jnJson);
                json.put(StringDecoder.decode(new byte[]{}, 34), seq);

                // The clock is read per event, so events in one batch can carry different times.
                json.put(Decoder.decode(new byte[]{}, 163), System.currentTimeMillis());
                if (apiResult != null) {
                    mode = apiResult.getMode();
                    cacheHit = apiResult.isCacheHit();
                    // The mode and cache-hit flag are joined into one string, for example the
                    // mode, a separator, then "true" or "false".
                    if (!TextUtils.isEmpty(mode)) {
                        json.put(Decoder.decode(new byte[]{}, 122),
                                mode
                                        + Decoder.
                                        decode(new byte[]{}, 217) + cacheHit);
                    }
                }
                eventJson.put(Decoder.decode(new byte[]{}, 232), json.toString());
            }
        } catch (Throwable e) {
            LogUtils.logException(e);
        }
    }

    /**
     * True only for a type-1 event at level 2; null gives false.
     */
    public static boolean isStatusOneTwo(CacheEvent eiLoaderEvent) {
        if (eiLoaderEvent == null) {
            return false;
        }
        if (eiLoaderEvent.getType() == 1 && eiLoaderEvent.getLevel() == 2) {
            return true;
        }

        return false;
    }

    /**
     * Matches the request name against its own fixed string; null requests are false.
     */
    public static boolean isCyTypeA(RequestContext eiRequest) {
        if (eiRequest == null) {
            return false;
        }
        String typeStr = eiRequest.getName();
        if (TextUtils.equals(typeStr, StringDecoder.decode(new byte[]{}, 167))) {
            return true;
        }
        return false;
    }

    /**
     * True if the request name matches either the isCyTypeC string or the isPlainType string.
     */
    public static boolean isEitherCy(RequestContext eiRequest) {
        return isCyTypeC(eiRequest) || isPlainType(eiRequest);
    }

    /**
     * Looks only at the first event: true when it is non-null, of type 0, and the request matches
     * isCyTypeC.
     */
    public static boolean firstIsNoneStatus(List<CacheEvent> eiLoaderEvents, RequestContext eiRequest) {
        if (eiLoaderEvents == null || eiLoaderEvents.size() == 0) {
            return false;
        }
        CacheEvent firstCacheEvent = eiLoaderEvents.get(0);
        if (firstCacheEvent == null) {
            return false;
        }
        if (firstCacheEvent.getType() == 0 && isCyTypeC(eiRequest)) {
            return true;
        }
        return false;
    }

    /**
     * True only for a type-1 event at level 3; null gives false.
     */
    public static boolean isStatusOneThree(CacheEvent eiLoaderEvent) {
        if (eiLoaderEvent == null) {
            return false;
        }
        if (eiLoaderEvent.getType() == 1 && eiLoaderEvent.getLevel() == 3) {
            return true;
        }
        return false;
    }

    /**
     * True only for a type-3 event at level 2; null gives false.
     */
    public static boolean isStatusThreeTwo(CacheEvent eiLoaderEvent) {
        if (eiLoaderEvent == null) {
            return false;
        }
        if (eiLoaderEvent.getType() == 3 && eiLoaderEvent.getLevel() == 2) {
            return true;
        }
        return false;
    }

    /**
     * Maps six codes to names. Codes 73 and 77 use identical decode arguments, and every other
     * value, such as 75, falls to the default.
     */
    public static String codeToName(int code) {
        switch (code) {
            case 72:
                return StringDecoder.decode(new byte[]{}, 171);

            case 73:
                return StringDecoder.decode(new byte[]{}, 115);

            case 76:
                return StringDecoder.decode(new byte[]{}, 118);

            case 74:
                return Decoder.decode(new byte[]{}, 101);

            case 71:
                return Decoder.decode(new byte[]{}, 17);

            case 77:
                return StringDecoder.decode(new byte[]{}, 115);

            default:
                return StringDecoder.decode(new byte[]{}, 54);
        }
    }

    /**
     * Every fallback path returns "" rather than null, unlike extractMessage. That covers a null
     * JSON, a request matching isCyTypeA or isCyTypeB, an empty nested string and a parse failure.
     */
    public static String extractInnerMessage(JSONObject eventJson, RequestContext eiRequest) {
        if (eventJson == null) {
            return "";
        }
        if (isCyTypeA(eiRequest) || isCyTypeB(eiRequest)) {
            return "";
        }
        String jnJson = eventJson.optString(StringDecoder.decode(new byte[]{}, 53));
        if (TextUtils.isEmpty(jnJson)) {
            return "";
        }
        try {
            JSONObject cacheItem = new JSONObject(jnJson);
            return cacheItem.optString(Decoder.decode(new byte[]{}, 123));
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        return "";
    }

    /**
     * Runs only when the request's policy has stats enabled; a null request, policy or list throws
     * into the logged catch. For each non-null event with a nonzero enqueue time, it counts one
     * fetch, adds the queue wait to the counter's getCacheHits total and stamps the dequeue time.
     * It then attaches the payload through attachPayload.
     */
    public static void reportEachEvent(List<CacheEvent> eiLoaderEvents, RequestContext eiRequest) {
        try {
            if (eiRequest.getPolicy().isStatsEnabled()) {
                Iterator<CacheEvent> iterator = eiLoaderEvents.iterator();

                CacheEvent event;
                long start, duration;
                while (iterator.hasNext()) {
                    event = iterator.next();
                    if (event == null) {
                        continue;
                    }

                    if (event.getEnqueueTime() != 0) {
                        start = System.currentTimeMillis();
                        // Queue wait is now minus enqueue time; for example, enqueued at 500 and
                        // now 800 adds 300.
                        duration = start - event.getEnqueueTime();
                        TaskManager.counter.getFetchCount().incrementAndGet();
                        TaskManager.counter.getCacheHits().getAndAdd(duration);
                        event.setDequeueTime(System.currentTimeMillis());
                    }
                    if (event == null) {
                        continue;
                    }
                    // attachPayload catches its own exceptions, so one bad event does not stop the
                    // loop.
                    attachPayload(event, eiRequest);
                }
                // Adds the full list size, so null entries skipped above are counted too.
                TaskManager.counter.getSuccessCount().getAndAdd(eiLoaderEvents.size());
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Compares the request name with its own fixed string; canReport and firstIsNoneStatus both
     * need this match.
     */
    public static boolean isCyTypeC(RequestContext eiRequest) {
        if (eiRequest == null) {
            return false;
        }
        String typeStr = eiRequest.getName();
        if (TextUtils.equals(typeStr, StringDecoder.decode(new byte[]{}, 181))) {
            return true;
        }
        return false;
    }

    public static void logOptionalUrl(JSONObject eventJson,
                                      CacheItem apiResult,
                                      RequestContext eiRequest,
                                      int code) {
        // Returns before reading anything unless the request has a log-enabled policy and
        // isEitherCy matches.
        if (eiRequest == null) {
            return;
        }
        CachePolicy pol = eiRequest.getPolicy();
        if (pol == null || !pol.isLogEnabled()) {
            return;
        }
        if (!isEitherCy(eiRequest)) {
            return;
        }
        eventJson.optString(Decoder.decode(new byte[]{}, 103));
    }

    /**
     * Does nothing unless the request has a log-enabled policy, the list is non-null, and the
     * request matches neither isCyTypeA nor isCyTypeB. It builds one text line from type-0 and
     * type-1 events, adds the code name, message and event count, and logs it under one of two
     * tags.
     */
    public static void buildSummary(List<CacheEvent> eiLoaderEvents,
                                    int code,
                                    String message, RequestContext eiRequest) {
        if (eiRequest == null) {
            return;
        }
        CachePolicy pol = eiRequest.getPolicy();
        if (pol == null || !pol.isLogEnabled()) {
            return;
        }
        if (eiLoaderEvents == null) {
            return;
        }
        if (isCyTypeA(eiRequest) || isCyTypeB(eiRequest)) {
            return;
        }

        CacheEvent event;
        StringBuilder sb = new StringBuilder();
        // Becomes true when any event in the list is type 0, not only the first one, and then
        // selects the first logging branch below.
        boolean first = false;
        for (Iterator<CacheEvent> it = eiLoaderEvents.iterator(); it.hasNext(); ) {
            event = (CacheEvent) it.next();
            if (event.getType() == 0) {
                first = true;
                JSONObject json = event.getJson();
                // For format-3 events this value is replaced by another JSON field whenever the
                // JSON is non-null.
                String url = extractDetail(event, eiRequest);
                if (event.getFormat() == 3) {
                    if (json != null) {
                        url = json.optString(StringDecoder.decode(new byte[]{}, 215));
                    }

                    StringAppender.appendString(new byte[]{}, 38, sb, url);
                    sb.append(Decoder.decode(new byte[]{}, 66));
                } else {
                    // Other formats add duration, detail and code; readDuration and readCode both
                    // return 0 when the nested data is missing or unreadable.
                    long di = readDuration(eiRequest, event);
                    int rc = readCode(event, eiRequest);
                    StringAppender.appendLong(new byte[]{}, 100, sb, di);
                    StringAppender.appendString(new byte[]{}, 51, sb, url);
                    // A code of 0 gets its own fixed suffix instead of the code value.
                    if (rc == 0) {
                        sb.append(StringDecoder.decode(new byte[]{}, 33));
                    } else {
                        StringAppender.appendInt(new byte[]{95}, 128, sb, rc);
                        sb.append(StringDecoder.decode(new byte[]{}, 252));
                    }
                }

            } else if (event.getType() == 1) {
                // Type-1 events add the error code from readErrorCode, which is -1 when
                // unreadable, followed by the message.
                String emessage = extractMessage(event, eiRequest);
                int errorCode = readErrorCode(event, eiRequest);
                StringAppender.appendInt(new byte[]{-126, -39}, 113, sb, errorCode);
                StringAppender.appendString(new byte[]{}, 82, sb, emessage);
                sb.append(Decoder.decode(new byte[]{}, 91));
            }
        }
        // Both branches assemble the same shape of text: prefix, event text, code name, message,
        // then list size. Only the tag and the separator strings differ.
        if (first) {
            String tag = StringDecoder.decode(new byte[]{}, 53);
            StringBuilder summary = new StringBuilder(Decoder.decode(new byte[]{}, 11));
            summary.append((Object) sb);
            summary.append(codeToName(code));
            StringAppender.appendString(new byte[]{}, 3, summary, message);
            Logger2.logInfoTagged(tag,
                    summary.append(Decoder.decode(new byte[]{}, 44))
                            .append(eiLoaderEvents.size()).toString(), eiRequest);
            return;
        }
        String tag = Decoder.decode(new byte[]{}, 108);
        StringBuilder summary = new StringBuilder(StringDecoder.decode(new byte[]{}, 11));
        summary.append((Object) sb);
        summary.append(codeToName(code));
        StringAppender.appendString(new byte[]{}, 230, summary, message);
        Logger2.logInfoTagged(tag,
                summary.append(StringDecoder.decode(new byte[]{}, 30))
                        .append(eiLoaderEvents.size()).toString(), eiRequest);
    }


    public static boolean isStatusZeroOne(CacheEvent eiLoaderEvent) {
        if (eiLoaderEvent == null) {
            return false;
        }
        if (eiLoaderEvent.getType() == 0 && eiLoaderEvent.getLevel() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Adds one timing entry for a type-0 event when history is enabled. The entry combines detail,
     * the URL from extractUrl and apiURL. The policy must be non-null, which
     * reportEachEventWithKey checks before calling.
     */
    private static void appendRecord(CacheEvent event,
                                     String apiURL,
                                     CachePolicy policy, RequestContext eiRequest) {
        String detail = extractDetail(event, eiRequest);
        if (isDisabled(detail)) {
            return;
        }
        String url = extractUrl(event, eiRequest);
        if (event.getType() == 0) {
            if (policy.isHistoryEnabled()) {
                StringBuilder sb = StringAppender.newBuilder(detail);
                StringAppender.appendText(new byte[]{-113}, 10, sb, url);
                appendTimingHistory(StringAppender.appendAndBuild(new byte[]{-103}, 27, sb, apiURL));
            }
        }
    }


    /**
     * Takes the request before the event, the reverse of the other readers. It returns 0 for a
     * null event or JSON, for a field that is missing or not numeric, and for a failed parse;
     * failures are logged as warnings through Logger2.
     */
    public static long readDuration(RequestContext eiRequest, CacheEvent event) {
        if (event == null || event.getJson() == null) {
            return 0;
        }
        try {
            String jnJson =
                    event.getJson()
                            .optString(StringDecoder.decode(new byte[]{}, 17));
            JSONObject json = new JSONObject(jnJson);
            return json.optLong(StringDecoder.decode(new byte[]{}, 189));
        } catch (Exception e) {
            Logger2.logWarn(e.getMessage(), eiRequest);
        }
        return 0;
    }

    /**
     * Counters are bumped before the JSON is built, so they count this call even if building
     * fails. For example, three calls with two successes leave successCalls at 2 and totalCalls at
     * 3.
     */
    public static void recordSnapshot(boolean isSuccess, int code, String message, String url,
                                      int readCost, String storeKey) {
        ++totalCalls;
        if (isSuccess) ++successCalls;
        try {
            JSONObject json = new JSONObject();
            json.put(Decoder.decode(new byte[]{}, 11),
                    isSuccess);
            json.put(StringDecoder.decode(new byte[]{}, 202),
                    successCalls);
            json.put(Decoder.decode(new byte[]{}, 197),
                    totalCalls);
            json.put(StringDecoder.decode(new byte[]{}, 58),
                    code);
            json.put(Decoder.decode(new byte[]{}, 148), url);
            json.put(Decoder.decode(new byte[]{}, 70),
                    readCost);
            json.put(Decoder.decode(new byte[]{}, 252), storeKey);
            json.put(StringDecoder.decode(new byte[]{}, 177), message);

            // The policy comes from the session manager found by a fixed name, not from a request;
            // any exception here, as elsewhere in the block, switches to the fallback snapshot.
            CachePolicy pol = SessionRegistry.getSessionManager(StringDecoder.decode(new byte[]{}, 216)).getPolicy();
            if (pol != null) {
                json.put(StringDecoder.decode(new byte[]{}, 144), pol.getConfig().getSummary());
            } else {
                json.put(StringDecoder.decode(new byte[]{}, 136),
                        Decoder.decode(new byte[]{}, 157));
            }
            // The snapshot is replaced whole on each call, so only the latest call is kept.
            lastSnapshot = json.toString();
        } catch (Exception e) {
            lastSnapshot = Decoder.decode(new byte[]{}, 41);
        }

    }

    /**
     * Returns the initial value until recordSnapshot has run at least once.
     */
    public static String getSnapshot() {
        return lastSnapshot;
    }

    public static void reportSingle(CacheEvent eiLoaderEvent,
                                    RequestContext eiRequest,
                                    String url) {
        // isCyTypeA returns false for null, so the null check in the middle still runs before
        // getName is called below.
        if (isCyTypeA(eiRequest) || eiRequest == null || isCyTypeB(eiRequest)) {
            return;
        }
        // The policy is looked up through the session manager by request name rather than taken
        // from eiRequest.getPolicy().
        CachePolicy cachePolicy = SessionRegistry.getSessionManager(eiRequest.getName()).getPolicy();
        if (cachePolicy == null || !cachePolicy.isLogEnabled()) {
            return;
        }
        String emessage = extractMessage(eiLoaderEvent, eiRequest);
        if (!TextUtils.isEmpty(emessage)) {
            readErrorCode(eiLoaderEvent, eiRequest);
        }
        String detail = extractDetail(eiLoaderEvent, eiRequest);
        if (!TextUtils.isEmpty(detail)) {
            readDuration(eiRequest, eiLoaderEvent);
        }
    }

    /**
     * Builds one log line covering all events and ends it with the event count and apiURL. Type-1
     * events add message and error code. Type-0 events add a field or the detail, with the
     * duration only when it is nonzero. Any exception, for example from a null list or entry, is
     * logged as a tagged warning instead.
     */
    public static void reportEachRecord(List<CacheEvent> eiLoaderEvents,
                                        String apiURL, RequestContext eiRequest) {
        if (eiRequest == null) {
            return;
        }
        try {
            CachePolicy policy = eiRequest.getPolicy();
            if (policy == null || !policy.isLogEnabled()) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, 157));
            CacheEvent event;
            long duration;
            for (Iterator<CacheEvent> it = eiLoaderEvents.iterator(); it.hasNext(); ) {
                event = it.next();
                if (event.getType() == 1) {
                    sb.append(extractMessage(event, eiRequest))
                            .append(StringDecoder.decode(new byte[]{}, 66))
                            .append(readErrorCode(event, eiRequest))
                            .append(Decoder.decode(new byte[]{}, 80));
                } else if (event.getType() == 0) {
                    // A format-3 event with null JSON adds nothing to the line and is logged on
                    // its own instead.
                    if (event.getFormat() == 3) {
                        if (event.getJson() != null) {
                            sb.append(event.getJson().optString(StringDecoder.decode(new byte[]{}, 94)));
                            duration = readDuration(eiRequest, event);
                            // A duration of 0 is left out, since readDuration also returns 0 when
                            // the value is missing or unreadable.
                            if (duration != 0) {
                                sb.append(Decoder.decode(new byte[]{}, 29)).append(duration);
                            }
                            sb.append(Decoder.decode(new byte[]{}, 42));
                        } else {
                            Logger2.logInfoTagged(Decoder.decode(new byte[]{}, 77),
                                    Decoder.decode(new byte[]{}, 101), eiRequest);
                        }
                    } else {
                        sb.append(extractDetail(event, eiRequest));
                        duration = readDuration(eiRequest, event);
                        if (duration != 0) {
                            sb.append(Decoder.decode(new byte[]{}, 252)).append(duration);
                        }
                        sb.append(Decoder.decode(new byte[]{}, 178));
                    }
                }
            }
            // The count and apiURL are joined with their prefixes by string concatenation before
            // being appended.
            sb
                    .append(StringDecoder.decode(new byte[]{}, 248))
                    .append(Decoder.decode(new byte[]{}, 56)
                            + eiLoaderEvents.size())
                    .append(Decoder.decode(new byte[]{}, 177) +
                            apiURL);
            Logger2.logInfoTagged(Decoder.decode(new byte[]{}, 101), sb.toString(), eiRequest);
        } catch (Exception e) {
            Logger2.logWarnTagged(StringDecoder.decode(new byte[]{}, 73), e.getMessage(),
                    eiRequest);
        }
    }

    /**
     * cost is a start timestamp, so the duration is now minus cost; for example, cost 10000 and
     * now 10450 gives 450. Code 200 adds the duration and list-size tallies to one set of
     * counters. Other codes log a warning, add to another set, and append a text record to the
     * counter buffer. Exceptions are swallowed.
     */
    public static void recordResponse(int code, List<CacheEvent> eiLoaderEvents, long cost,
                                      RequestContext eiRequest, ResponseInfo apiResponse) {
        try {
            if (eiRequest == null) return;
            if (!eiRequest.getPolicy().isStatsEnabled()) return;
            long duration = System.currentTimeMillis() - cost;
            if (code == 200) {
                TaskManager.counter.getSendTime().getAndAdd(duration);
                TaskManager.counter.getSslTime().incrementAndGet();
                // These getters are named for times but receive the event count here, and
                // getSslTime counts successful responses.
                TaskManager.counter.getReadTime().getAndAdd(eiLoaderEvents.size());
                TaskManager.counter.getFirstByteTime().getAndAdd(eiLoaderEvents.size());
            } else {
                Logger2.logWarn(
                        StringDecoder.decode(new byte[]{}, 253)
                                + code
                                + Decoder.decode(new byte[]{}, 169), eiRequest);
                // Code -1 tallies events under getConnectTime; any other failing code uses
                // getRequestLoadTime.
                if (code == -1) {
                    TaskManager.counter.getConnectTime().getAndAdd(eiLoaderEvents.size());
                } else {
                    TaskManager.counter.getRequestLoadTime().getAndAdd(eiLoaderEvents.size());
                }
                TaskManager.counter.getResponseTime().getAndAdd(duration);
                TaskManager.counter.getIdleTime().incrementAndGet();

                // -1 stands for an empty list or a null first event; otherwise the first event's
                // type is recorded.
                byte evStatus = -1;
                if (!eiLoaderEvents.isEmpty()) {
                    CacheEvent event = eiLoaderEvents.get(0);
                    if (event != null) {
                        evStatus = event.getType();
                    }
                }
                // With a response object, the buffer record holds its URL, its own code and its
                // message; without one, only the request code is recorded.
                if (apiResponse != null) {
                    String responseUrl = apiResponse.url;
                    int lcode = apiResponse.code;
                    String responseMessage = apiResponse.message;
                    TaskManager.counter.getBuffer().append(evStatus)
                            .append(Decoder.decode(new byte[]{}, 140)).append(responseUrl)
                            .append(StringDecoder.decode(new byte[]{}, 81)).append(lcode)
                            .append(StringDecoder.decode(new byte[]{}, 40)).append(responseMessage)
                            .append(Decoder.decode(new byte[]{}, 5));
                } else {
                    TaskManager.counter.getBuffer().append(evStatus).append(StringDecoder.decode(new byte[]{}, 44))
                            .append(code).append(Decoder.decode(new byte[]{}, 25));
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * True only for 71 or 72, the codes given the fifth and first names in codeToName.
     */
    public static boolean isCodeSeventyOneOrSeventyTwo(int code) {
        return code == 72 || code == 71;
    }

    /**
     * Adds timing entries only when the policy has both stats and history enabled and the list is
     * non-null. tx is passed as apiURL, so each type-0 event adds one entry, and with more than 10
     * such events only the last 10 remain.
     */
    public static void reportEachEventWithKey(List<CacheEvent> eiLoaderEvents, String tx,
                                              RequestContext eiRequest) {
        try {
            CacheEvent event;
            CachePolicy policy = eiRequest.getPolicy();
            if (policy == null) {
                return;
            }
            if (policy.isStatsEnabled()) {
                if (eiLoaderEvents != null && policy.isHistoryEnabled()) {
                    Iterator<CacheEvent> iterator = eiLoaderEvents.iterator();
                    while (iterator.hasNext()) {
                        event = iterator.next();
                        if (event == null) {
                            continue;
                        }
                        appendRecord(event, tx, policy, eiRequest);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logWarn(e.getMessage(), eiRequest);
        }
    }


    // Filtering hook; no detail is currently filtered out.
    public static boolean isDisabled(String url) {
        return false;
    }

}
