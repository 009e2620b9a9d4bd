/*
 * Routes ad events, URL lists and log names into SessionRegistry, creating the event-log session
 * lazily. Each send path checks whether the session is missing and, if so, calls initSdk with the
 * app context and the multi-process flag. initSdk builds the session from cache limits taken from
 * settings and from AdNetworkConfig, then schedules a SessionRegistry.stopSession call after 20 or
 * 30 seconds. The initialized flag and the per-process sessionId are shared static state, and
 * AdNetworkConfig.createEvent writes sessionId into every event it builds. While reporting is
 * restricted, sendRequest drops every item and sendAdEvent drops every tag outside the whitelist.
 */
package com.bytedance.sdk.openadsdk.core.logupload;

import strings.protect.runtime.codec.primary.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.config.EventLogOptions;
import com.bytedance.sdk.component.ei.session.SessionRegistry;
import com.bytedance.sdk.component.model.CacheItem;
import com.bytedance.sdk.component.config.CacheLimit;
import com.bytedance.sdk.component.ei.report.EventReporter;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.device.AdInfoHelper;
import com.bytedance.sdk.openadsdk.core.event.AdEvent;
import com.bytedance.sdk.openadsdk.core.monitor.EventMonitor;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.core.tt.config.EventConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class AdEventReporter2 {

    /**
     * Generated once when the class loads, so every event built in this process carries the same
     * value until the process restarts.
     */
    public static final String sessionId = UUID.randomUUID().toString();
    public static AtomicInteger pendingCount = new AtomicInteger(0);
    private static String TAG = StringDecoder.decode(new byte[]{}, 65);
    /**
     * Flipped to true by the first initSdk call; after that, initSdk rebuilds the session only
     * when SessionRegistry reports it missing.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    // Tags that are still reported while reporting is restricted
    private static final Set<String> whitelist = new HashSet<>();

    static {
        String entry = StringDecoder.decode(new byte[]{}, 216);
        whitelist.add(entry);
        whitelist.add(com.strings.codec.secondary.StringDecoder.decode(new byte[]{}, 143));
        whitelist.add(StringDecoder.decode(new byte[]{}, 64));
        whitelist.add(StringDecoder.decode(new byte[]{}, 159));
        whitelist.add(StringDecoder.decode(new byte[]{}, 51));
        whitelist.add(StringDecoder.decode(new byte[]{}, 11));
    }

    /**
     * Hands out the shared StatsReporter.instance rather than a new object on each call.
     */
    public static EventConfig getEventConfig() {
        return StatsReporter.instance;
    }

    /**
     * Any exception from starting the session is logged under TAG and not rethrown, so callers
     * cannot tell whether the session started.
     */
    public static void initLogging() {
        try {
            SessionRegistry.startSession(com.strings.codec.secondary.StringDecoder.decode(new byte[]{}, 251));
        } catch (Exception e) {
            LogUtils.logWithTag(TAG, e.getMessage());
        }
    }

    /**
     * Returns without creating a session on a null context, so a later isSessionMissing check
     * still triggers initialization.
     */
    private static void initEventSdk(final Context context, boolean persist) {
        if (context == null) {
            return;
        }

        int maxCount = AppContextHolder.getSettings().getEventCacheMax();

        // A non-positive or unbounded maximum becomes 100; for example, a setting of -1 or
        // Integer.MAX_VALUE gives maxCount 100.
        if (maxCount <= 0 || maxCount == Integer.MAX_VALUE) {
            maxCount = 100;
        }

        int minCount = AppContextHolder.getSettings().getEventCacheMin();

        // Inconsistent limits fall back to fixed defaults
        if (minCount > maxCount) {
            // For example, min 150 and max 100 becomes min 5 and max 10. Min 20 and max -1 becomes
            // min 20 and max 100, because max is fixed before this check.
            minCount = 5;
            maxCount = 10;
        }

        boolean async = AppContextHolder.getSettings().isAsyncEnabled();

        // The size limit spans minCount..maxCount, while the count and time limits span
        // 1..maxCount. The persist flag is passed to setEnabled.
        SessionRegistry.createSession(new EventLogOptions.RequestBuilder()
                .setSizeLimit(CacheLimit.create(minCount, maxCount))
                .setCountLimit(CacheLimit.create(1, maxCount))
                .setTimeLimit(CacheLimit.create(1, maxCount))
                .setEnabled(persist)
                .setTag(com.strings.codec.secondary.StringDecoder.decode(new byte[]{}, 145))
                .setContext(context)
                .setConfig(new AdNetworkConfig())
                .setDatabase(DatabaseProvider.instance)
                .setAsync(async).build());
    }

    public static void initSdk(final Context context, boolean persist) {

        // Only the first caller wins compareAndSet. Later callers fall through and rebuild only
        // when the session has gone missing, so repeated lazy calls do not create duplicate
        // sessions.
        if (!initialized.compareAndSet(false, true)) {
            if (!SessionRegistry.isSessionMissing(StringDecoder.decode(new byte[]{}, 82))) {
                return;
            }
        }

        initEventSdk(context, persist);

        boolean shortDelay = AdSdkManager.getInstance().useShortStopDelay();

        // The delay is 20000 ms when the SDK manager asks for a short stop delay, otherwise 30000
        // ms.
        ThreadPool.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SessionRegistry.stopSession(com.strings.codec.secondary.StringDecoder.decode(new byte[]{}, 237));
            }
        }, shortDelay ? 20000L : 30000L);
    }

    public static void setUploadEnabled() {
        SessionRegistry.setEnabled(false, StringDecoder.decode(new byte[]{}, 32));
    }

    public static void sendRequest(CacheItem item, String s, int singleFlushMaxNum) {
        if (SessionRegistry.isSessionMissing(StringDecoder.decode(new byte[]{}, 105))) {
            initSdk(AppContextHolder.getContext(), MultiProcessHelper.isMultiProcess());
        }

        // Initialization happens before the restriction check, so a restricted call can still
        // create the session and then drop the item.
        if (AppContextHolder.getSettings().isReportRestricted()) {
            return;
        }

        SessionRegistry.submitRequest(item,
                com.strings.codec.secondary.StringDecoder.decode(new byte[]{}, 214));
    }

    private static void writeStoredEvent(String extraStr, CacheItem item) {
        // The key is replaced only when extra info is enabled. If appending fails, the error is
        // logged and the item keeps the key it was created with.
        if (AppContextHolder.getSettings().isExtraInfoEnabled()) {
            try {
                item.setKey(EventReporter.appendKeyHistory(extraStr));
            } catch (Exception e) {
                LogUtils.log(e.getMessage());
            }
        }
    }

    public static void sendAdEvent(AdEvent mAd, String tag) {

        // While reporting is restricted only whitelisted tags pass
        if (AppContextHolder.getSettings().isReportRestricted()) {
            if (!whitelist.contains(tag)) {
                return;
            }
        }

        CacheItem item = new CacheItem(mAd.getId(), mAd);
        // The source is 1 for primary ads and 2 otherwise; state 0 marks a newly queued item.
        item.setSource(mAd.isPrimary() ? (byte) 1 : (byte) 2);
        item.setState((byte) 0);

        writeStoredEvent(mAd.getExtra(), item);

        if (SessionRegistry.isSessionMissing(StringDecoder.decode(new byte[]{}, 98))) {
            initSdk(AppContextHolder.getContext(), MultiProcessHelper.isMultiProcess());
        }
        SessionRegistry.submitRequest(item,
                StringDecoder.decode(new byte[]{}, 234));
        // The monitor is told only after submission, and only when an EventMonitor service is
        // registered.
        EventMonitor monitor = AutoService.getService(EventMonitor.class);
        if (monitor != null) {
            monitor.onAdEvent(tag, item);
        }
    }

    public static void flushLocal() {
        // Submits the shared DatabaseProvider itself, not a single CacheItem.
        SessionRegistry.submitRequest(DatabaseProvider.instance,
                StringDecoder.decode(new byte[]{}, 234));
    }

    public static void sendEventList(String tag, List<String> list, boolean force,
                                     Map<String, String> map, JSONObject jsonObject) {
        if (list == null || list.size() == 0) {
            return;
        }
        list.size();
        if (SessionRegistry.isSessionMissing(StringDecoder.decode(new byte[]{}, 54))) {
            initSdk(AppContextHolder.getContext(), MultiProcessHelper.isMultiProcess());
        }

        // Placeholders are replaced with the identifier from AdInfoHelper before the list is
        // handed to SessionRegistry.
        List<String> processedList = replaceUrlPlaceholders(list, AdInfoHelper.getIdentifier(false));

        SessionRegistry.sendEvent(com.strings.codec.secondary.StringDecoder.decode(new byte[]{}, 2),
                tag, processedList, force, map, jsonObject);
    }

    public static List<String> replaceUrlPlaceholders(List<String> urlList, String replacement) {
        // Returns the caller's own list untouched when there is nothing to replace, so callers
        // must not assume they get a copy.
        if (urlList == null || urlList.size() == 0 || TextUtils.isEmpty(replacement)) {
            return urlList;
        }

        List<String> copyList = new ArrayList<>(urlList);
        List<String> result = new ArrayList<>();

        // Null or empty entries are dropped, so the result can be shorter than the input. For
        // example, three URLs with one null gives two entries.
        for (int i = 0; i < copyList.size(); i++) {
            String url = copyList.get(i);
            if (TextUtils.isEmpty(url)) {
                continue;
            }

            // Replacement runs only when the URL contains one of the two markers, and it then
            // substitutes two patterns in turn.
            if (url.contains(StringDecoder.decode(new byte[]{}, 229))
                    || url.contains(StringDecoder.decode(new byte[]{}, 157))) {
                url = url.replace(StringDecoder.decode(new byte[]{}, 177), replacement)
                        .replace(StringDecoder.decode(new byte[]{}, 118), replacement);
            }
            result.add(url);
        }
        return result;
    }

    public static void sendEvent(String eventName) {
        if (SessionRegistry.isSessionMissing(StringDecoder.decode(new byte[]{}, 66))) {
            initSdk(AppContextHolder.getContext(), MultiProcessHelper.isMultiProcess());
        }
        SessionRegistry.reportLog(StringDecoder.decode(new byte[]{}, 130), eventName);
    }
}
