/*
 * Drives a live-stream ad component that is reached only through functions supplied by
 * AdSdkManager. Construction runs init, which registers the version, stops if auto refresh is off,
 * and otherwise posts a delayed doLoad on the main handler once canLoad allows it. The component
 * reports back through onStatusChanged, and state 2 means ready: requestData, release,
 * getLiveState and unsupportedRequest all depend on that value. unsupportedRequest caches the ad
 * in a soft reference and races a preload callback against a timeout, so onLoadFinished runs at
 * most once per request and may open a deep link. dispatchEvent, handleClick and onDismissed turn
 * component events into reports and AdListener events, and findItem looks up entries of the cached
 * ad.
 */
package com.bytedance.sdk.openadsdk.core.live.action;

import ad.text.format.TextHelper;

import shield.runtime.strings.codec.impl.Decoder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.guard.strings.codec.StringDecoder;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.CacheHolder;
import com.bytedance.sdk.openadsdk.core.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.device.AdInfoHelper;
import com.bytedance.sdk.openadsdk.core.live.bridge.LiveJsBridge;
import com.bytedance.sdk.openadsdk.core.live.check.LiveCache;
import com.bytedance.sdk.openadsdk.core.live.check.LiveLinkChecker;
import com.bytedance.sdk.openadsdk.core.live.deeplink.DeepLinkOpener;
import com.bytedance.sdk.openadsdk.core.live.stats.LiveReporter;
import com.bytedance.sdk.openadsdk.core.report.AdReportHelper;
import com.bytedance.sdk.openadsdk.core.report.EventRecord;
import com.bytedance.sdk.openadsdk.core.settings.AdDataInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.ApiResponse;
import com.bytedance.sdk.openadsdk.core.settings.ExposureRecord;
import com.bytedance.sdk.openadsdk.core.settings2.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings2.DefaultSettings;
import com.bytedance.sdk.openadsdk.core.settings2.SettingsStore;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter;
import com.bytedance.sdk.openadsdk.plugin.ArgsBuilder;
import com.bytedance.sdk.openadsdk.plugin.event.listener.AdListener;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;
import com.bytedance.sdk.openadsdk.tools.SdkStats;
import com.bytedance.sdk.openadsdk.util.AppLogWrapper;
import com.bytedance.sdk.openadsdk.event.payload.PayloadCallback;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播广告预加载器。
 *
 * <p>负责管理直播广告的预加载、展示及事件处理流程。
 */
public class LivePreloader extends LiveAdLoader {

    /**
     * Set once show passes every check and never cleared in this class, so any later show on the
     * same instance only logs.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Assigned by setEngine; when the SDK requires an engine, canLoad refuses to load while this
     * is null, and collectParams may pass it to AdInfoHelper.
     */
    public volatile AppLogWrapper engine = null;
    /**
     * Written by doLoad, show, init and onStatusChanged and read by most public methods; isReady
     * treats 2 as ready, init sets -4 when auto refresh is off, and show sets 4.
     */
    private volatile int state = -5;
    /**
     * Becomes true when onAdReceived first sees a live ad; when preload is enabled, canLoad
     * returns this flag.
     */
    private volatile boolean hasLoaded = false;
    /**
     * Construction time, which getLoadDelay compares against the configured timeout.
     */
    private final long createTime = System.currentTimeMillis();
    public String versionTag;
    /**
     * Lets scheduleLoad post at most one delayed doLoad per instance, even though init can run
     * several times (constructor, onAdReceived, setEngine).
     */
    private volatile boolean scheduled = false;
    /**
     * -1 until init reads the cached value (0 when absent); after the component becomes ready it
     * holds SystemClock.elapsedRealtime at that moment.
     */
    private long lastLoadTime = -1L;
    /**
     * Built lazily on the first isAllowedKey call that needs it.
     */
    private volatile Set<String> whitelist;

    public LivePreloader() {
        // In async mode init runs on TaskExecutor and the constructor returns first, so callers
        // can still observe the initial state -5.
        if (TaskExecutor.isAsync()) {
            TaskExecutor.runAsync(new Runnable() {
                @Override
                public void run() {
                    init();
                }
            });
            return;
        }
        init();
    }

    /**
     * When canLoad fails, this only logs hasLoaded and leaves scheduled false, so a later init
     * from onAdReceived or setEngine can try again.
     */
    private void scheduleLoad() {
        if (this.scheduled) {
            LogUtils.d(StringDecoder.decode(new byte[]{}, 192), StringDecoder.decode(new byte[]{}, 74));
        } else if (!canLoad()) {
            LogUtils.d(Decoder.decode(new byte[]{}, 92), new StringBuilder(Decoder.decode(new byte[]{}, 120)).append(this.hasLoaded).toString());
        } else {
            // Set before posting so later calls log instead of posting a second load.
            this.scheduled = true;
            ThreadPool.getMainHandler().postDelayed(new NamedTask(StringDecoder.decode(new byte[]{}, 89)) {
                @Override
                public void run() {
                    LivePreloader.runLoad(LivePreloader.this);
                }
            }, getLoadDelay());
        }
    }

    /**
     * True only when the settings response exists and succeeded, auto refresh is on, and the SDK
     * status is neither 4 nor 5; show refuses to run otherwise.
     */
    private boolean isEligible() {
        AdSettings adSettings = AppContextHolder.getSettings();
        ApiResponse response = adSettings.getConfig();
        int status = AdSdkManager.getInstance().getSdkStatus().getStatus();
        return response != null && response.isSuccess() && adSettings.isAutoRefresh() && status != 4 && status != 5;
    }

    /**
     * Uses the store timeout, or DefaultSettings.defaultTimeout when there is no store. With a
     * 3000 ms timeout, a call 5000 ms after construction returns 0 (run now), while a call 1000 ms
     * after returns the full 3000 ms, not the remaining 2000.
     */
    private long getLoadDelay() {
        SettingsStore store = AppContextHolder.getSettings().getStore();
        long defaultTimeout = DefaultSettings.defaultTimeout;
        if (store != null) {
            defaultTimeout = store.getTimeoutMillis();
        }
        if (System.currentTimeMillis() - this.createTime > defaultTimeout) {
            return 0L;
        }
        return defaultTimeout;
    }

    /**
     * Asks the SDK ad function with code 8 for a String and hands it to onUrlChanged; nothing
     * happens when no function is registered.
     */
    private void loadVersion() {
        Function<SparseArray<Object>, Object> function = AdSdkManager.getInstance().getAdFunction();
        if (function == null) {
            return;
        }
        onUrlChanged(queryValue(function, 8, String.class));
    }

    /**
     * requestData returns null unless state is 2, so json is only replaced when the component is
     * ready and answers with a JSONObject; otherwise the previous value is kept for getExtras.
     */
    private void loadConfig() {
        Object result = requestData(Decoder.decode(new byte[]{}, 238));
        if (result != null && (result instanceof JSONObject)) {
            this.json = (JSONObject) result;
        }
    }

    /**
     * When preload is enabled (store flag, or DefaultSettings.defaultEnabled if there is no
     * store), loading waits for hasLoaded; with preload disabled it may start at once, provided
     * any required engine is set.
     */
    private boolean canLoad() {
        AdSdkManager sdk = AdSdkManager.getInstance();
        if (sdk.isEngineRequired() && this.engine == null) {
            return false;
        }
        SettingsStore store = AppContextHolder.getSettings().getStore();
        if (store != null) {
            if (store.isPreloadEnabled()) {
                return this.hasLoaded;
            }
            return true;
        } else if (DefaultSettings.defaultEnabled) {
            return this.hasLoaded;
        } else {
            return true;
        }
    }

    /**
     * Fetches function 2 as the component callback if none is set, and passes it a LiveJsBridge
     * (code 9) so the component can call back into this instance. It then asks the ad function
     * (code 6) for a Boolean; true moves state to 1 unless it is already 2. Finally it reports
     * whether state is above 0 (stat 21) and whether it equals 2 (stat 20).
     */
    private void doLoad() {
        LogUtils.d(Decoder.decode(new byte[]{}, 53), Decoder.decode(new byte[]{}, 138));
        if (this.callback == null) {
            this.callback = AdSdkManager.getInstance().getFunction(2);
        }
        if (this.callback != null) {
            this.callback.apply(TextHelper.createAdBuilder(9, Void.class).putArg(0, new LiveJsBridge(this)).build());
        } else {
            LogUtils.e(Decoder.decode(new byte[]{}, 1), Decoder.decode(new byte[]{}, 125));
        }
        Function<SparseArray<Object>, Object> func = AdSdkManager.getInstance().getAdFunction();
        boolean activeFlag = false;
        if (func != null) {
            Object res = func.apply(TextHelper.createAdBuilder(6, Boolean.class).putArg(0, Decoder.decode(new byte[]{}, 85)).build());
            // A null answer leaves activeFlag false, so state is unchanged.
            if (res != null) {
                activeFlag = ((Boolean) res).booleanValue();
            }
        }
        if (activeFlag && this.state != 2) {
            this.state = 1;
        }
        SdkStats.report(21, getState() > 0 ? Decoder.decode(new byte[]{}, 187) : StringDecoder.decode(new byte[]{}, 216));
        SdkStats.report(20, getState() == 2 ? StringDecoder.decode(new byte[]{}, 17) : StringDecoder.decode(new byte[]{}, 242));
    }

    /**
     * Builds the map passed to the component by show. It holds the package name, the settings
     * response message, data and code, the SDK version, the channel and an optional store flag,
     * plus a nested map of config values.
     */
    private Map collectParams() {
        HashMap params = new HashMap();
        params.put(Decoder.decode(new byte[]{}, 171), AppContextHolder.getContext().getPackageName());
        ApiResponse response = AppContextHolder.getSettings().getConfig();
        if (response != null) {
            params.put(Decoder.decode(new byte[]{}, 71), response.getMessage());
            params.put(Decoder.decode(new byte[]{}, 133), response.getData());
            params.put(StringDecoder.decode(new byte[]{}, 170), String.valueOf(response.getCode()));
        }
        params.put(StringDecoder.decode(new byte[]{}, 119), StringDecoder.decode(new byte[]{}, 28));
        params.put(StringDecoder.decode(new byte[]{}, 189), LogUtils.getSdkVersion());
        params.put(StringDecoder.decode(new byte[]{}, 28), Decoder.decode(new byte[]{}, 203));
        Map<String, Object> configParams = new HashMap<>();
        // Entries are added only when tracking or location is not allowed; when both are allowed,
        // the nested map gets neither.
        if (!AdSdkManager.getInstance().isTrackingAllowed()) {
            configParams.put(StringDecoder.decode(new byte[]{}, 191), Decoder.decode(new byte[]{}, 149));
        }
        if (!AdSdkManager.getInstance().isLocationAllowed()) {
            configParams.put(Decoder.decode(new byte[]{}, 57), StringDecoder.decode(new byte[]{}, 105));
        }
        if (AdSdkManager.getInstance().isEngineRequired()) {
            String identifier = AdInfoHelper.getIdentifier(false);
            String requestInfoJson;
            // A cached, non-empty identifier takes priority; otherwise the request info comes from
            // the engine. An empty result is left out of the map.
            if (AdSdkManager.getInstance().isIdentifierCacheEnabled() && !TextUtils.isEmpty(identifier)) {
                configParams.remove(StringDecoder.decode(new byte[]{}, 78));
                requestInfoJson = AdInfoHelper.buildJsonParams(identifier);
            } else {
                requestInfoJson = AdInfoHelper.getRequestInfoJson(this.engine);
            }
            if (!TextUtils.isEmpty(requestInfoJson)) {
                configParams.put(StringDecoder.decode(new byte[]{}, 155), requestInfoJson);
            }
        }
        SettingsStore store = AppContextHolder.getSettings().getStore();
        if (store != null) {
            boolean isFlag = store.isFlagOn();
            LogUtils.d(Decoder.decode(new byte[]{}, 48), Decoder.decode(new byte[]{}, 104), Boolean.valueOf(isFlag));
            params.put(Decoder.decode(new byte[]{}, 113), Boolean.valueOf(isFlag));
        }
        params.put(StringDecoder.decode(new byte[]{}, 91), AdSdkManager.getInstance().getChannel());
        SettingsStore store2 = AppContextHolder.getSettings().getStore();
        // With a store config JSON, each key is copied as String.valueOf(value), overwriting any
        // privacy entry with the same key, and the map goes under one key; otherwise putConfig
        // adds DefaultSettings values and uses a different key.
        if (store2 != null) {
            JSONObject json2 = store2.getConfigJson();
            if (json2 != null) {
                Iterator<String> keys = json2.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = json2.opt(key);
                    configParams.put(key, String.valueOf(value));
                }
                params.put(StringDecoder.decode(new byte[]{}, 196), configParams);
            } else {
                putConfig(params, configParams);
            }
        } else {
            putConfig(params, configParams);
        }
        return params;
    }

    /**
     * May run several times: from the constructor, runInit, onAdReceived after the first live ad,
     * and setEngine. Each run reloads the version and registers with AdSdkManager using versionTag
     * and sessionId. When auto refresh is off it sets state -4 and returns before scheduling.
     */
    private void init() {
        loadVersion();
        this.versionTag = readVersion(AppContextHolder.getContext());
        AdSdkManager sdkManager = AdSdkManager.getInstance();
        sdkManager.register(Decoder.decode(new byte[]{}, 169), this.versionTag, this.sessionId, null);
        if (!AppContextHolder.getSettings().isAutoRefresh()) {
            this.state = -4;
            LogUtils.e(StringDecoder.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 38));
            return;
        }
        scheduleLoad();
        // The previous load time is restored only after scheduling, defaulting to 0 when nothing
        // is cached.
        this.lastLoadTime = CacheHolder.getInstance().getLong(StringDecoder.decode(new byte[]{}, 163), 0L);
    }

    /**
     * Flag 128 is PackageManager.GET_META_DATA. An empty meta-data value returns null, and any
     * exception (including JSON parsing) is logged and also returns null.
     */
    private String readVersion(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            if (info == null) {
                return null;
            }
            String metaInfo = info.metaData.getString(Decoder.decode(new byte[]{}, 18));
            if (TextUtils.isEmpty(metaInfo)) {
                return null;
            }
            JSONObject json2 = new JSONObject(metaInfo);
            return formatVersion(json2.optInt(StringDecoder.decode(new byte[]{}, 149)));
        } catch (Throwable t) {
            LogUtils.logThrowable(t);
            return null;
        }
    }

    /**
     * Puts the separator between digits only. For 123 the result is '1', separator, '2',
     * separator, '3'; a single digit such as 7 gets no separator. A missing JSON field gives
     * optInt 0, which becomes "0".
     */
    private String formatVersion(int ver) {
        char[] chars = String.valueOf(ver).toCharArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            sb.append(chars[i]);
            if (i < chars.length - 1) {
                sb.append(Decoder.decode(new byte[]{}, 81));
            }
        }
        return sb.toString();
    }

    /**
     * Keys with the fixed prefix pass at once; any other key must be one of the ten fixed entries
     * added below.
     */
    private boolean isAllowedKey(String key) {
        if (key.startsWith(StringDecoder.decode(new byte[]{}, 21))) {
            return true;
        }
        if (this.whitelist == null) {
            this.whitelist = new HashSet<>(11);
            this.whitelist.add(Decoder.decode(new byte[]{}, 110));
            this.whitelist.add(Decoder.decode(new byte[]{}, 24));
            this.whitelist.add(StringDecoder.decode(new byte[]{}, 91));
            this.whitelist.add(Decoder.decode(new byte[]{}, 14));
            this.whitelist.add(Decoder.decode(new byte[]{}, 129));
            this.whitelist.add(Decoder.decode(new byte[]{}, 255));
            this.whitelist.add(Decoder.decode(new byte[]{}, 198));
            this.whitelist.add(StringDecoder.decode(new byte[]{}, 43));
            this.whitelist.add(StringDecoder.decode(new byte[]{}, 23));
            this.whitelist.add(Decoder.decode(new byte[]{}, 56));
        }
        return this.whitelist.contains(key);
    }

    /**
     * Static bridges let the anonymous Runnables and callbacks, and other classes, reach the
     * private methods of a given instance.
     */
    public static void notifyResult(LivePreloader preloader, AdInfo2 ad, LoadCallback cb, String charSequence, boolean budget, boolean deeplink, String url, int latency) {
        preloader.onLoadFinished(ad, cb, charSequence, budget, deeplink, url, latency);
    }

    public static void runInit(LivePreloader instance) {
        instance.init();
    }

    public static void runLoad(LivePreloader instance) {
        instance.doLoad();
    }

    public static void runLoadConfig(LivePreloader instance) {
        instance.loadConfig();
    }

    @Override
    public int getState() {
        return this.state;
    }

    /**
     * Returns 2 only when a callback exists, state is 2 and the component answers the status query
     * with Boolean true; a null or non-Boolean answer, or any earlier failed check, gives 1.
     */
    @Override
    public int getLiveState() {
        boolean available = false;
        if (this.callback != null) {
            boolean ready = isReady();
            if (ready) {
                Object status = requestData(Decoder.decode(new byte[]{}, 140));
                if (status == null || !(status instanceof Boolean)) {
                    available = false;
                } else {
                    available = ((Boolean) status).booleanValue();
                }
            }
        }
        return available ? 2 : 1;
    }

    @Override
    public boolean isReady() {
        return this.state == 2;
    }

    /**
     * Forwards the options as event 4 to the AdListener registered under requestTag; nothing
     * happens without a listener.
     */
    public void sendEvent(Map<String, String> options) {
        AdListener listener = ResourceLoader.get(this.requestTag, AdListener.class);
        if (listener == null) {
            return;
        }
        listener.onEvent(4, options);
    }

    /**
     * An empty slot id does nothing, and a slot id rejected by isAllowedKey is logged and dropped.
     * The payload callback adds data only when the extra string is non-empty: it parses that
     * string as JSON, adds the source, and nests it under one key. An invalid string makes fill
     * throw JSONException.
     */
    public void dispatchEvent(Map<String, String> options) {
        String slotId = options.get(StringDecoder.decode(new byte[]{}, 207));
        final String sourceStr = options.get(StringDecoder.decode(new byte[]{}, 71));
        if (!TextUtils.isEmpty(slotId)) {
            if (!isAllowedKey(slotId)) {
                LogUtils.e(Decoder.decode(new byte[]{}, 115), new StringBuilder(StringDecoder.decode(new byte[]{}, 86)).append(slotId).toString());
                return;
            }
            AdInfo2 ad = null;
            if (this.cachedAd != null) {
                ad = this.cachedAd.get();
            }
            final String extraStr = options.get(StringDecoder.decode(new byte[]{}, 188));
            PayloadCallback callback = new PayloadCallback() {
                @Override
                public void fill(JSONObject json) throws JSONException {
                    if (!TextUtils.isEmpty(extraStr)) {
                        JSONObject object = new JSONObject(extraStr);
                        object.put(StringDecoder.decode(new byte[]{}, 189), sourceStr);
                        json.put(StringDecoder.decode(new byte[]{}, 58), object);
                    }
                }
            };
            // With a cached ad, the event goes through AdReportHelper, and a second report is sent
            // when the ad channel differs from the source. Without one (never set, or already
            // collected), an EventRecord uses url as its category and a fixed reason is reported.
            if (ad != null) {
                AdReportHelper.reportCallbackEvent(ad, this.url, slotId, callback);
                String channel = ad.getChannel();
                if (!TextUtils.equals(channel, sourceStr)) {
                    reportEvent(sourceStr, slotId, new StringBuilder(Decoder.decode(new byte[]{}, 254)).append(channel).toString());
                    return;
                }
                return;
            }
            new EventRecord.EventRecordBuilder().setCategory(this.url).setAdId(slotId).report(callback);
            reportEvent(sourceStr, slotId, StringDecoder.decode(new byte[]{}, 19));
        }
    }

    /**
     * putOpt skips null values, so absent fields are simply left out; a JSONException is ignored
     * so the report is still sent.
     */
    private void reportEvent(String ad, String charSequence, String from) {
        JSONObject params = new JSONObject();
        try {
            params.putOpt(Decoder.decode(new byte[]{}, 163), ad);
            params.putOpt(StringDecoder.decode(new byte[]{}, 223), charSequence);
            params.putOpt(StringDecoder.decode(new byte[]{}, 218), from);
        } catch (JSONException e) {
        }
        AdEventReporter.getInstance().reportErrorDetail(Decoder.decode(new byte[]{}, 211), params, null);
    }

    /**
     * The checks run in order: already running, state other than 5, not eligible, session over the
     * LiveCache limit. Over the limit only an event is recorded. Otherwise it marks running,
     * counts the session, sets state 4 and sends collectParams to the component (code 5).
     */
    @Override
    public void show() {
        if (this.running.get()) {
            LogUtils.e(Decoder.decode(new byte[]{}, 73), Decoder.decode(new byte[]{}, 76));
        } else if (this.state != 5) {
            LogUtils.e(Decoder.decode(new byte[]{}, 65), new StringBuilder(StringDecoder.decode(new byte[]{}, 43)).append(this.state).toString());
        } else if (this.state == 2) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, 3), new StringBuilder(Decoder.decode(new byte[]{}, 126)).append(this.state).toString());
        } else if (!isEligible()) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, 130), Decoder.decode(new byte[]{}, 72));
        } else if (!LiveCache.isUnderLimit(this.sessionId)) {
            LiveCache.recordEvent(this.sessionId);
        } else {
            this.running.set(true);
            LiveCache.incrementCount(this.sessionId);
            this.state = 4;
            if (this.callback != null) {
                LogUtils.d(StringDecoder.decode(new byte[]{}, 247), Decoder.decode(new byte[]{}, 38));
                this.callback.apply(TextHelper.createAdBuilder(5, Void.class).putArg(0, collectParams()).build());
            }
            // The session count is reset right after the call, whether or not a callback was
            // present.
            LiveCache.resetCount(this.sessionId);
        }
    }

    /**
     * Null or empty params are ignored. Only the one fixed event value with a non-empty slot id is
     * handled; every other event is logged. The slot id must parse as an int and match an item of
     * the cached ad with the same request id. The item's nested string is parsed as JSON, and when
     * a fixed field in it is non-empty, all its keys plus the source go to the listener as event
     * 3.
     */
    public void handleClick(Map<String, String> params) {
        if (params != null && params.size() != 0) {
            String slotId = params.get(StringDecoder.decode(new byte[]{}, 252));
            String event = params.get(StringDecoder.decode(new byte[]{}, 29));
            String from = params.get(Decoder.decode(new byte[]{}, 199));
            String reqId = params.get(Decoder.decode(new byte[]{}, 15));
            if (Decoder.decode(new byte[]{}, 80).equals(event) && !TextUtils.isEmpty(slotId)) {
                try {
                    JSONObject ad2 = findItem(Integer.parseInt(slotId), reqId);
                    JSONObject effect = ad2.optJSONObject(Decoder.decode(new byte[]{114, 57, 101, 104, 51, 114, 99, 61, 10}, 253));
                    if (effect != null) {
                        String raw = effect.optString(Decoder.decode(new byte[]{}, 116));
                        if (!TextUtils.isEmpty(raw)) {
                            JSONObject state = new JSONObject(raw);
                            if (!TextUtils.isEmpty(state.optString(Decoder.decode(new byte[]{}, 243)))) {
                                AdListener listener = ResourceLoader.get(this.requestTag, AdListener.class);
                                if (listener != null) {
                                    HashMap map = new HashMap<>();
                                    map.put(Decoder.decode(new byte[]{}, 101), from);
                                    Iterator<String> it = state.keys();
                                    while (it.hasNext()) {
                                        String key = it.next();
                                        map.put(key, state.opt(key));
                                    }
                                    listener.onEvent(3, map);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(StringDecoder.decode(new byte[]{}, 186), Decoder.decode(new byte[]{}, 66), e);
                }
            } else {
                LogUtils.e(StringDecoder.decode(new byte[]{}, 149), new StringBuilder(Decoder.decode(new byte[]{}, 175)).append(event).toString());
            }
        }
    }

    /**
     * The new state is stored first, for every value. -3 sends an error report with the message, 1
     * sends one stat, and 2 runs the ready steps; any other value is only stored.
     */
    public void onStatusChanged(int newState, String message, boolean alreadyReady) {
        this.state = newState;
        if (newState != -3) {
            if (newState != 1) {
                if (newState != 2) {
                    return;
                }
                // The reporter is marked live-ready only when the caller says the component was
                // not already ready.
                if (!alreadyReady) {
                    AdEventReporter.getInstance().setLiveReady(true);
                }
                SdkStats.report(21, Decoder.decode(new byte[]{}, 35));
                SdkStats.report(20, Decoder.decode(new byte[]{}, 76));
                // loadConfig works here only because state was set to 2 above; requestData rejects
                // every other state.
                loadVersion();
                loadConfig();
                this.lastLoadTime = SystemClock.elapsedRealtime();
                CacheHolder.getInstance().putLong(StringDecoder.decode(new byte[]{}, 243), this.lastLoadTime);
                return;
            }
            SdkStats.report(21, StringDecoder.decode(new byte[]{}, 106));
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.putOpt(StringDecoder.decode(new byte[]{}, 180), message);
            params.putOpt(StringDecoder.decode(new byte[]{}, 3), Decoder.decode(new byte[]{}, 36));
        } catch (JSONException e) {
        }
        AdEventReporter.getInstance().reportErrorDetail(StringDecoder.decode(new byte[]{}, 152), params, null);
    }

    /**
     * Schedules loadConfig on TaskExecutor, then reports 2 for a dismissal or 1 otherwise, with
     * url or an empty string. Only a dismissal with a requestTag notifies the listener (event 1)
     * and marks item 10002 as claimed.
     */
    public void onDismissed(boolean dismissed, String slotId) {
        AdInfo2 ad;
        TaskExecutor.execute(new NamedTask(Decoder.decode(new byte[]{}, 251)) {
            @Override
            public void run() {
                LivePreloader.runLoadConfig(LivePreloader.this);
            }
        });
        if (this.cachedAd != null && (ad = this.cachedAd.get()) != null) {
            AdReportHelper.reportIntWithAd(dismissed ? 2 : 1, this.url != null ? this.url : "", ad);
        }
        if (dismissed && this.requestTag != null) {
            AdListener listener = ResourceLoader.get(this.requestTag, AdListener.class);
            if (listener != null) {
                HashMap map = new HashMap<>();
                map.put(Decoder.decode(new byte[]{}, 217), slotId);
                listener.onEvent(1, map);
                claimItem(10002, this.requestTag);
            }
        }
    }

    /**
     * Sets a fixed key to 1 on the matching item, then records the request key with the ad slot id
     * and item id joined by a separator. Returns the item, or null when findItem found none.
     */
    private JSONObject claimItem(int id, String requestKey) {
        JSONObject item = findItem(id, requestKey);
        if (item != null) {
            try {
                item.putOpt(Decoder.decode(new byte[]{}, 154), 1);
            } catch (JSONException e) {
            }
            AdInfo2 ad = this.cachedAd.get();
            if (ad != null) {
                LiveReporter.record(requestKey, ad.getSlotId() + StringDecoder.decode(new byte[]{}, 186) + id);
            }
        }
        return item;
    }

    /**
     * Needs the cached ad to still be reachable, its request id to equal requestKey, and a
     * non-empty item array. It returns the first item whose id field equals id. optInt defaults to
     * 0, so id 0 also matches items that have no such field.
     */
    private JSONObject findItem(int id, String requestKey) {
        if (this.cachedAd == null || this.cachedAd.get() == null) {
            return null;
        }
        AdInfo2 cached = this.cachedAd.get();
        if (!TextUtils.equals(cached.getRequestId(), requestKey)) {
            return null;
        }
        AdDataInfo ad = cached.getAdDataInfo();
        if (ad == null) {
            return null;
        }
        JSONArray items = ad.getItems();
        if (items == null || items.length() == 0) {
            return null;
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item.optInt(Decoder.decode(new byte[]{}, 99)) == id) {
                return item;
            }
        }
        return null;
    }

    /**
     * Sends one fixed argument with the index as the call code; the result is cast unchecked, so a
     * wrong type only fails where the caller uses it.
     */
    private <T> T queryValue(Function<SparseArray<Object>, Object> function, int index, Class<T> returnType) {
        Object result = function.apply(TextHelper.createAdBuilder(index, returnType).putArg(0, StringDecoder.decode(new byte[]{}, 27)).build());
        if (result != null) {
            return (T) result;
        }
        return null;
    }

    /**
     * Only the first live ad counts. It sets hasLoaded and reruns init, which lets canLoad pass
     * when preload is enabled; after that, further ads are ignored.
     */
    @Override
    public void onAdReceived(AdInfo2 info) {
        if (info != null && !this.hasLoaded) {
            if (parseCount(info)) {
                this.hasLoaded = true;
                init();
            }
        }
    }

    /**
     * An ad is treated as live when a field of its extra JSON equals 4, its live URL is non-empty,
     * or LiveLinkChecker accepts it. A null extra JSON returns false without checking the other
     * two.
     */
    private boolean parseCount(AdInfo2 info) {
        JSONObject json2 = info.getExtraJson();
        if (json2 == null) {
            return false;
        }
        if (json2.optInt(Decoder.decode(new byte[]{}, 138), 0) == 4) {
            return true;
        }
        if (!TextUtils.isEmpty(info.getLiveUrl())) {
            return true;
        }
        return LiveLinkChecker.isLiveTarget(info);
    }

    /**
     * The release request is sent only to a ready component, since requestData would reject it
     * otherwise.
     */
    @Override
    public void release() {
        if (this.callback != null && isReady()) {
            requestData(StringDecoder.decode(new byte[]{}, 213));
        }
    }

    @Override
    public JSONObject getExtras() {
        return this.json;
    }

    /**
     * Wraps the key in a single-entry map and calls the component with method 7, returning its
     * answer. Any state other than 2 is logged with the key and returns null.
     */
    private Object requestData(String key) {
        if (this.state != 2) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, 94), new StringBuilder(StringDecoder.decode(new byte[]{}, 185)).append(key).append(StringDecoder.decode(new byte[]{}, 210)).append(this.state).toString());
            return null;
        }
        Map<String, String> args = new HashMap<>();
        args.put(Decoder.decode(new byte[]{}, 176), key);
        if (this.callback != null) {
            return this.callback.apply(ArgsBuilder.create().setMethod(7).setReturnType(Void.class).putArg(0, args).build());
        }
        return null;
    }

    /**
     * Returns 0 for a null ad or empty request key, and -1 when not ready. Otherwise it stores the
     * page url and a soft reference to the ad. When live state is not 2 and an exposure record
     * exists, it tries preloadAd; if that is accepted it returns 2 and the outcome arrives later.
     * In every other case the sendTagEvent result is reported and returned.
     */
    @Override
    public int unsupportedRequest(AdInfo2 info, LoadCallback callback, String pageUrl) {
        if (info == null) {
            return 0;
        }
        String key = info.getRequestKey();
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        if (this.state != 2) {
            return -1;
        }
        final AdInfo2 first = info;
        final LoadCallback cb = callback;
        final String codeId = key;
        final String jumpTo = pageUrl;
        this.url = pageUrl;
        this.cachedAd = new SoftReference<>(first);
        ExposureRecord record = first.getExposureRecord();
        if (!(2 == getLiveState() || record == null)) {
            // A skip count of exactly 1 is passed as onLoadFinished's jumpTo, while the preload
            // result becomes its checkTime.
            final boolean checkTime = record.getSkipCount() == 1;
            final AtomicBoolean flag = new AtomicBoolean(false);
            final long requestTime = System.currentTimeMillis();
            if (preloadAd(info, new LiveAdLoader.Callback2() {
                @Override
                public void onResult(boolean result) {
                    boolean alreadyHandled;
                    // compareAndSet means only the first of the preload callback and the timeout
                    // delivers a result (source 1 or 2); the callback still reports timing, and
                    // marks it as already handled when it came second.
                    if (flag.compareAndSet(false, true)) {
                        notifyResult(LivePreloader.this, first, cb, codeId, result, checkTime, jumpTo, 1);
                        alreadyHandled = false;
                    } else {
                        alreadyHandled = true;
                    }
                    AdEventReporter.getInstance().reportPreloadResult(first, System.currentTimeMillis() - requestTime, result, alreadyHandled);
                }
            }, true)) {
                // A zero or negative value posts no timeout, so delivery waits only for the
                // preload callback. With 1500, a failure is delivered after 1.5 s on the work
                // handler if the callback has not fired yet.
                long timeout = record.getLastTime();
                if (timeout > 0) {
                    ThreadPool.getWorkHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (flag.compareAndSet(false, true)) {
                                notifyResult(LivePreloader.this, first, cb, codeId, false, checkTime, jumpTo, 2);
                            }
                        }
                    }, timeout);
                }
                return 2;
            }
        }
        int state2 = sendTagEvent(key);
        reportResult(state2, info, false, 0);
        return state2;
    }

    /**
     * Any sendTagEvent result other than 1 goes to the callback. On 1, a deep link opens only when
     * the preload failed and jumpTo is set. For example, a failed preload with skip count 1 and
     * sendTagEvent returning 1 opens pageUrl2.
     */
    private void onLoadFinished(AdInfo2 ad, LoadCallback cb, String requestKey, boolean checkTime, boolean jumpTo, String pageUrl2, int fromCache) {
        int state2 = sendTagEvent(requestKey);
        LogUtils.d(Decoder.decode(new byte[]{}, 248), new StringBuilder(StringDecoder.decode(new byte[]{}, 136)).append(checkTime).append(Decoder.decode(new byte[]{}, 29)).append(state2).toString());
        reportResult(state2, ad, checkTime, fromCache);
        if (state2 != 1) {
            if (cb != null) {
                cb.onLoad(state2);
            }
        } else if (!checkTime && jumpTo) {
            new DeepLinkOpener().setUrl(pageUrl2).openDeepLink(AppContextHolder.getContext(), ad);
        }
    }

    /**
     * A null ad sends nothing. Exceptions while filling are swallowed, so a partly filled object
     * is still reported.
     */
    private void reportResult(int state2, AdInfo2 ad, boolean checkTime, int fromCache) {
        if (ad != null) {
            JSONObject params = new JSONObject();
            try {
                params.putOpt(Decoder.decode(new byte[]{}, 235), Integer.valueOf(state2));
                params.put(Decoder.decode(new byte[]{}, 230), ad.getChannel());
                params.put(Decoder.decode(new byte[]{}, 143), checkTime);
                ExposureRecord record = ad.getExposureRecord();
                if (record != null) {
                    params.put(Decoder.decode(new byte[]{}, 199), record.toJson());
                }
                params.put(Decoder.decode(new byte[]{}, 245), fromCache);
                params.put(Decoder.decode(new byte[]{}, 79), ad.getAdType());
            } catch (Exception e) {
            }
            AdEventReporter.getInstance().reportLiveState(params);
        }
    }

    /**
     * Fallback used by collectParams when the store offers no config JSON: DefaultSettings values
     * are added to the nested map, which goes under its own key.
     */
    private void putConfig(Map params, Map<String, Object> param) {
        param.put(StringDecoder.decode(new byte[]{}, 203), DefaultSettings.defaultMode);
        param.put(Decoder.decode(new byte[]{}, 27), DefaultSettings.defaultKeyA);
        param.put(Decoder.decode(new byte[]{}, 89), DefaultSettings.defaultKeyB);
        param.put(StringDecoder.decode(new byte[]{}, 246), DefaultSettings.defaultKeyC);
        params.put(Decoder.decode(new byte[]{}, 131), param);
    }

    @Override
    public long getLastLoadTime() {
        return this.lastLoadTime;
    }

    /**
     * Reruns init after storing the engine, so a load that canLoad blocked for lack of an engine
     * can now be scheduled.
     */
    @Override
    public void setEngine(AppLogWrapper engine) {
        this.engine = engine;
        init();
    }
}
