/*
 * Builds ad tracking events and sends them through EventRecord.EventRecordBuilder. Most public
 * methods check their inputs, wrap the fields they add in an EventCallback and pass it, with the
 * ad's code id and slot id, to reportCallbackEvent. The callback's fill usually builds a nested
 * JSONObject, runs AdJsonUtils.appendAdInfo on it and stores it on the root JSON, mostly as a
 * string. reportPlayEvent and reportSettingsEvent do the most work: besides their event they
 * forward the ad's show or click URL lists through AdEventReporter2 or reportListEvent and then
 * call several SDK managers. The static eventCount is shared state that reportPlayEvent raises and
 * reads. reportMapAsync and reportPlayRatioAsync move reportPlayEvent onto TaskExecutor.
 */
package com.bytedance.sdk.openadsdk.core.report;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.guard.strings.codec.StringDecoder;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.SystemStateHelper;
import com.bytedance.sdk.openadsdk.api.model.creative.AdModel;
import com.bytedance.sdk.openadsdk.api.model.filter.FilterNode;
import com.bytedance.sdk.openadsdk.common.AdJsonUtils;
import com.bytedance.sdk.openadsdk.core.ActivityFlags;
import com.bytedance.sdk.openadsdk.core.AdCacheInfo;
import com.bytedance.sdk.openadsdk.core.AdInfoParser;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.AppInfoProvider;
import com.bytedance.sdk.openadsdk.core.CacheHolder;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.ShowRecorder;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo4;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.dislike.reason.DislikeInfo;
import com.bytedance.sdk.openadsdk.core.dislike.reason.DislikeOption;
import com.bytedance.sdk.openadsdk.core.download.AdInfoCache;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.meta.ContextInfoBuilder;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.core.nativeexpress.AdTypeResolver;
import com.bytedance.sdk.openadsdk.core.pitaya.ShowHook;
import com.bytedance.sdk.openadsdk.core.settings.AdExtraInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdItem;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings2;
import com.bytedance.sdk.openadsdk.core.settings.ExposureRecord;
import com.bytedance.sdk.openadsdk.core.settings.VideoConfig;
import com.bytedance.sdk.openadsdk.core.strategy.AdStrategy;
import com.bytedance.sdk.openadsdk.core.track.AdEventReporter2;
import com.bytedance.sdk.openadsdk.core.video.live.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.event.callback.EventCallback;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;
import com.bytedance.sdk.openadsdk.token.TokenManager;
import com.bytedance.sdk.openadsdk.util.SettingsJsonUtils;

import shared.support.strings.core.util.Decoder;
import ad.text.format.TextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reporting utilities for different ad events
 */
public class AdEventReporter {

    /**
     * Counter raised once for each reportPlayEvent call that gets past its null check. The play
     * callback writes its value into the event, every fifth value triggers a TokenManager report,
     * and the running value is passed to DeviceInfo2.reportSampled. It is never reset here, so it
     * counts for the life of the process.
     */
    public static int eventCount = 0;

    /**
     * Adds the material id of the ad's creative when material reporting is enabled.
     */
    private static void putMaterialId(final AdInfo2 ad, final String tag, JSONObject json) throws JSONException {
        // Returns without touching json when SdkConstants reports material reporting as off, so
        // callers can call this unconditionally.
        if (!SdkConstants.isMaterialReportEnabled()) {
            return;
        }
        AdModel adCreative = ad.getCreative();
        // Nothing is written when the ad has no creative or its material id is null or empty.
        // Otherwise putOpt adds the id to the caller's object in place.
        if (adCreative != null) {
            String materialId = adCreative.getMaterialId();
            if (!TextUtils.isEmpty(materialId)) {
                json.putOpt(StringDecoder.decode(new byte[]{}, 135), materialId);
            }
        }
    }

    /**
     * Adds the ad's extra-info value (when present), the cached device id, the SDK app id and the
     * ad's request id to extras, then sends everything through reportMapAsJson. A null extras gets
     * a fresh HashMap. A caller's map is changed in place, so these four entries stay in it after
     * the call and replace any existing values under the same keys.
     */
    public static void reportWithDeviceInfo(AdInfo2 ad, String tag, String key, Map<String, Object> extras) {
        final AdExtraInfo nativeVideoTsView = ad.getAdExtraInfo();
        if (extras == null) {
            extras = new HashMap<>();
        }
        if (nativeVideoTsView != null) {
            extras.put(Decoder.decode(new byte[]{}, 112), nativeVideoTsView.getValue());
        }
        extras.put(Decoder.decode(new byte[]{}, 189), DeviceInfo4.getCachedDeviceId());
        extras.put(StringDecoder.decode(new byte[]{}, 135), AdSdkManager.getInstance().getAppId());
        extras.put(Decoder.decode(new byte[]{}, 32), ad.getRequestId());
        reportMapAsJson(ad, tag, key, extras);
    }

    /**
     * Passes straight to reportMapAsJson. reportExtraEvent, reportMapEvent, reportCustomMapEvent,
     * reportWithMapExtra and reportMapFallback do exactly the same.
     */
    public static void reportWithParams(AdInfo2 ad, String tag, String key, Map<String, Object> extras) {
        reportMapAsJson(ad, tag, key, extras);
    }

    /**
     * Public entry to putMaterialId. The play and settings callbacks use it to add the material id
     * to their nested JSON before that JSON is serialized.
     */
    public static void fillMaterialId(final AdInfo2 ad, final String tag, JSONObject json)
        throws JSONException {
        putMaterialId(ad, tag, json);
    }

    /**
     * Reports the play event for an ad, then runs the side work tied to it. The order is: compute
     * show seconds and a token at call time, raise eventCount, hand the main event to
     * reportCallbackEvent, forward the ad's show URLs, ping TokenManager on every fifth count,
     * report live metrics, flush several deferred queues, and finally record and preload the ad.
     * playPercent may be null, and in that case putPlayRatio may write an original bid instead.
     */
    public static void reportPlayEvent(final AdInfo2 ad, final String tag, final Map<String, Object> extra,
                                            final Double playPercent) {
        // A null ad ends the call before eventCount changes, so skipped calls are not counted and
        // no side work runs.
        if (ad == null) {
            return;
        }
        AdCacheInfo.getInstance();

        // Seconds since the ad was shown: the current time cut to whole seconds, minus
        // AdSdkUtils.getShowTimeSeconds(ad). For example, now at 1000 s and a show at 940 s gives
        // 60.0. It is captured here, at call time, and a negative result is sent as 0 by fill.
        final float showSecond = Double.valueOf(
                System.currentTimeMillis() / 1000L - AdSdkUtils.getShowTimeSeconds(ad)).floatValue();
        // The token is computed once, outside the callback, from the tag, DeviceInfo's start time,
        // an extra int of the ad and the process flag. When it is null, fill skips
        // appendDeviceExtras.
        final String token = DeviceInfo2.computeToken(tag, DeviceInfo.getStartTime(),
                AdSdkUtils.getExtraInt(ad), MultiProcessHelper.getProcessFlag());
        // The increment happens before the callback is built. fill reads eventCount when it runs,
        // so the value it sends includes this call, and the modulo check below sees the new value.
        eventCount++;
        // The callback fills the root JSON with a nested extra object stored as a string, the
        // clamped show seconds, the parsed price and, for ads from one source, a play ratio or
        // original bid.
        reportCallbackEvent(ad, tag, StringDecoder.decode(new byte[]{}, 251), new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                // extraJson gathers context info for the tag's ad type, the preload flag, the
                // load, render and cache types, the caller extras, timing, initialization, the
                // event count, the getGdpr value and the data flags. It also takes user data,
                // strategy state, the material id, device extras, live state, ad info, system
                // state and device info.
                JSONObject extraJson = new JSONObject();
                extraJson.put(Decoder.decode(new byte[]{}, 148),
                        ContextInfoBuilder.build(AppContextHolder.getContext(),
                                AdTypeResolver.resolve(tag)).toString());
                extraJson.put(Decoder.decode(new byte[]{}, 55), ad.isPreloaded() ? 1 : 0);
                extraJson.put(StringDecoder.decode(new byte[]{}, 29), ad.getLoadType());
                extraJson.put(Decoder.decode(new byte[]{}, 122), ad.getRenderType());
                extraJson.put(Decoder.decode(new byte[]{}, 168), ad.getCacheType());
                // If the caller's map lacks one key, a 0 is put under another key; this changes
                // the caller's map itself. Every entry is then copied into extraJson, so a caller
                // key equal to a field set above replaces that field.
                if (extra != null) {
                    if (!extra.containsKey(StringDecoder.decode(new byte[]{}, 4))) {
                        extra.put(Decoder.decode(new byte[]{}, 153), 0);
                    }
                    for (Map.Entry<String, Object> entry : extra.entrySet()) {
                        extraJson.put(entry.getKey(), entry.getValue());
                    }
                }
                // Milliseconds since ActivityFlags.startElapsedRealtime, measured on the monotonic
                // elapsedRealtime clock so that changes to the wall clock do not skew it.
                extraJson.put(StringDecoder.decode(new byte[]{}, 209),
                        SystemClock.elapsedRealtime() - ActivityFlags.startElapsedRealtime);
                // Written as 0 once ActivityFlags.initialized is set, and as 1 while it is still
                // false.
                extraJson.put(StringDecoder.decode(new byte[]{}, 15),
                        ActivityFlags.initialized.get() ? 0 : 1);
                extraJson.put(StringDecoder.decode(new byte[]{}, 217), eventCount);
                String gdpr = AdSdkManager.getInstance().getGdpr();
                // The getGdpr value is written only when it is non-empty. reportSettingsEvent
                // writes it without this check.
                if (!TextUtils.isEmpty(gdpr)) {
                    extraJson.put(StringDecoder.decode(new byte[]{}, 239), gdpr);
                }
                // A fixed marker value is added only when data collection is not allowed. The next
                // block does the same for data sharing, so each flag appears only in its
                // restricted state.
                if (!AdSdkManager.getInstance().isDataCollectionAllowed()) {
                    extraJson.put(Decoder.decode(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 203));
                }
                if (!AdSdkManager.getInstance().isDataSharingAllowed()) {
                    extraJson.put(StringDecoder.decode(new byte[]{}, 35), Decoder.decode(new byte[]{}, 106));
                }
                extraJson.put(StringDecoder.decode(new byte[]{}, 207),
                        AdSdkManager.getInstance().getUserData());
                extraJson.put(StringDecoder.decode(new byte[]{}, 177), AdStrategy.getInstance().getStrategyState());
                fillMaterialId(ad, tag, extraJson);

                // Device extras are appended only when the token computed before the callback was
                // built is non-null.
                if (token != null) {
                    ScreenUtils2.appendDeviceExtras(extraJson, token);
                }
                extraJson.put(Decoder.decode(new byte[]{}, 115), LiveManager.getInstance().getLiveState());
                AdJsonUtils.appendAdInfo(extraJson, ad);
                extraJson.put(Decoder.decode(new byte[]{}, 175), SystemStateHelper.from(
                        AppContextHolder.getContext()).getState());
                // fillDeviceInfo nests the SDK report config under one key of extraJson. It runs
                // after appendAdInfo, so its key is set last.
                fillDeviceInfo(extraJson);
                // ShowHook.onShow runs inside fill, so it fires when the callback is filled, not
                // when reportPlayEvent is entered.
                ShowHook.onShow(ad);
                // extraJson is stored as its string form. Changes made to extraJson after this
                // line do not reach the root JSON.
                json.put(Decoder.decode(new byte[]{}, 85), extraJson.toString());
                // Negative show seconds, for example a show time later than the current time, are
                // sent as 0.
                json.putOpt(Decoder.decode(new byte[]{}, 243), showSecond > 0 ? showSecond : 0);

                // Price handling. An empty price writes nothing. A value that parses to 0 or less
                // writes 0 and returns from fill, so putPlayRatio is not reached. Otherwise the
                // parsed value is written, multiplied by 100000 when SdkConstants.versionCode is
                // below 4400; for example, 0.0125 becomes 1250.0. A price that fails to parse
                // writes 0 under a different key and is logged.
                String price = ad.getPrice();
                if (!TextUtils.isEmpty(price)) {
                    double priceD;
                    try {
                        priceD = Double.parseDouble(price);
                        if (priceD <= 0) {
                            json.put(Decoder.decode(new byte[]{}, 18), 0);
                            return;
                        }
                        if (SdkConstants.versionCode < 4400) {
                            priceD = priceD * 100000;
                        }
                        json.put(Decoder.decode(new byte[]{}, 241), priceD);
                    } catch (Throwable e) {
                        json.put(StringDecoder.decode(new byte[]{}, 209), 0);
                        LogUtils.error(e);
                    }
                }
                putPlayRatio(ad, playPercent, json);
            }

            // Adds a play ratio or bid field only when the ad's extra params hold a source value
            // that parses to the integer 2. If playPercent is given, it is written as is. If not,
            // the original bid from extra params is parsed and written, but only for bidding ads.
            // Any failure, such as a non-numeric source or bid, is swallowed so that the rest of
            // the root JSON is kept.
            public void putPlayRatio(AdInfo2 ad, Double playPercent, JSONObject json) {
                try {
                    Map<String, Object> extras = ad.getExtraParams();
                    if (extras == null) {
                        return;
                    }
                    Object adFrom = extras.get(Decoder.decode(new byte[]{}, 222));
                    if (adFrom == null) {
                        return;
                    }
                    // For example, a source stored as the string "2" or the Integer 2 passes. A
                    // value such as 1 returns without adding anything.
                    if (Integer.parseInt(adFrom.toString()) != 2) {
                        return;
                    }
                    if (playPercent != null) {
                        json.put(StringDecoder.decode(new byte[]{}, 125), playPercent);
                    } else {
                        if (!ad.isBidding()) {
                            return;
                        }
                        Object originbid = extras.get(Decoder.decode(new byte[]{}, 112));
                        if (originbid != null) {
                            json.put(Decoder.decode(new byte[]{}, 208),
                                    Double.parseDouble(originbid.toString()));
                        }
                    }
                } catch (Throwable e) {
                    // ignore
                }
            }
        });
        // After the main event call, the show URLs are forwarded one of two ways. With a non-empty
        // auid, sendEventList gets the ad id, code id, tag and extra title, plus a summary built
        // by buildEventJson. Otherwise a non-empty URL list is reported as a single listing event.
        // With neither, no URL report is made.
        final String auid = AppInfoProvider.getAuid();
        final List<String> urls = ad.getShowUrls();
        if (!TextUtils.isEmpty(auid)) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(StringDecoder.decode(new byte[]{}, 72), ad.getAdId());
            hashMap.put(StringDecoder.decode(new byte[]{}, 84), ad.getCodeId());
            hashMap.put(Decoder.decode(new byte[]{}, 143), ad.getTag());
            hashMap.put(StringDecoder.decode(new byte[]{}, 209),
                    AdSdkUtils.getExtraTitle(ad));
            AdEventReporter2.sendEventList(auid, urls, true, hashMap,
                    buildEventJson(ad, tag, Decoder.decode(new byte[]{}, 90)));
        } else if (urls != null && urls.size() != 0) {
            reportListEvent(ad, urls, tag, StringDecoder.decode(new byte[]{}, 190),
                    Decoder.decode(new byte[]{}, 52));
        }
        // Runs on counts 5, 10, 15 and so on. TokenManager gets a fixed prefix joined with the
        // current epoch milliseconds, and only when its instance is non-null.
        if (eventCount % 5 == 0) {
            if (TokenManager.getInstance() != null) {
                TokenManager.getInstance()
                        .report(Decoder.decode(new byte[]{}, 102)
                                + System.currentTimeMillis());
            }
        }
        // Live ads report through LiveManager. Other ads report through LiveMetricsHelper only
        // when shouldReport allows it, so at most one of the two runs.
        if(LiveManager.getInstance().isLiveAd(ad)) {
            LiveManager.getInstance().reportEvent(Decoder.decode(new byte[]{}, 16), ad, 0L);
        } else if (LiveMetricsHelper.shouldReport(ad)) {
            LiveMetricsHelper.reportLiveClick(Decoder.decode(new byte[]{}, 94), ad, 0L);
        }
        // Follow-up work that runs on every counted call whatever the URL path: a deferred launch
        // post, a settings data flush, a live state refresh and an event queue flush, in that
        // order.
        AdSdkUtils.postDeferredLaunch();
        SettingsJsonUtils.flushDeferredData();
        LiveManager.getInstance().refresh();
        AdSdkManager.getInstance().getEventQueue().flush();

        // Sampled report with the running count and a second argument of 1. reportSettingsEvent
        // calls it with count 1 and second argument 2.
        DeviceInfo2.reportSampled(eventCount, 1);
        // The ad is recorded as shown and then handed to AdInfoCache for preloading. Both run
        // after every report step above.
        ShowRecorder.getInstance().record(ad);
        AdInfoCache.preloadAd(ad);
    }

    /**
     * Same path as reportMapAsJson: the map is copied, merged with ad info and stored as a string.
     */
    public static void reportExtraEvent(AdInfo2 ad, String tag, String key, Map<String, Object> extras) {
        reportMapAsJson(ad, tag, key, extras);
    }

    /**
     * Builds an event without an ad object. category goes to setCategory and key to setAdId, along
     * with the given code and slot ids. reportStringJson sends its events through here.
     */
    public static void sendEventRequest(String category, String key, String codeId, String slotId,
                                             EventCallback callback) {
        new EventRecord.EventRecordBuilder().setCodeId(codeId).setSlotId(slotId).setCategory(category)
                .setAdId(key).report(callback);
    }

    /**
     * Same path as reportMapAsJson. The category argument takes the place that the key argument
     * has in the other aliases.
     */
    public static void reportWithMapExtra(final AdInfo2 ad, final String tag, final String category,
                                            final Map<String, Object> extra) {
        reportMapAsJson(ad, tag, category, extra);
    }

    /**
     * Writes duration directly on the root JSON, and the extra object, with ad info added, as a
     * string. The caller's extra is changed in place by appendAdInfo and must not be null, because
     * fill calls methods on it.
     */
    public static void reportDurationJson(final AdInfo2 ad, final String tag, final String key,
                                           final long duration, final JSONObject extra) {
        if (ad == null) {
            return;
        }
        reportCallbackEvent(ad, tag, key, new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                json.put(Decoder.decode(new byte[]{}, 108), duration);
                AdJsonUtils.appendAdInfo(extra, ad);
                json.put(Decoder.decode(new byte[]{}, 214), extra.toString());
            }
        });
    }

    /**
     * Same path as reportMapAsJson.
     */
    public static void reportMapEvent(AdInfo2 ad, String tag, String key, Map<String, Object> extras) {
        reportMapAsJson(ad, tag, key, extras);
    }

    /**
     * Sends only the base fields set by the builder (code id, slot id, tag as category, category
     * as ad id), with no callback.
     */
    public static void reportBasicEvent(AdInfo2 ad, final String tag, final String category) {
        reportCallbackEvent(ad, tag, category, (EventCallback) null);
    }

    /**
     * Puts the given time on the root JSON, together with a second field that holds the string
     * form of an empty JSONObject.
     */
    public static void reportTimeEvent(AdInfo2 ad, final String tag, final long time) {
        reportCallbackEvent(ad, tag, StringDecoder.decode(new byte[]{}, 211), new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                json.put(Decoder.decode(new byte[]{}, 127), time);
                JSONObject js = new JSONObject();
                json.putOpt(StringDecoder.decode(new byte[]{}, 157), js.toString());
            }
        });
    }

    /**
     * The caller's extras go to setExtras as given and no callback is passed, so appendAdInfo is
     * not applied. A null ad sends nothing.
     */
    public static void reportJsonEvent(AdInfo2 ad, String tag, String key, JSONObject extras) {
        if (ad == null) {
            return;
        }
        new EventRecord.EventRecordBuilder()
                .setCodeId(ad.getCodeId())
                .setSlotId(ad.getSlotId())
                .setCategory(tag)
                .setAdId(key)
                .setExtras(extras)
                .report(null);
    }

    /**
     * Same path as reportMapAsJson.
     */
    public static void reportCustomMapEvent(AdInfo2 ad, String tag, String key, Map<String, Object> extras) {
        reportMapAsJson(ad, tag, key, extras);
    }

    /**
     * Central path for most helpers. A null ad returns silently. Otherwise the code id and slot id
     * come from the ad, the tag argument is set as the builder's category and the category
     * argument as its ad id, and the callback, which may be null, is passed to report.
     */
    public static void reportCallbackEvent(AdInfo2 ad, final String tag, final String category, EventCallback callback) {
        if (ad == null) {
            return;
        }
        new EventRecord.EventRecordBuilder().setCodeId(ad.getCodeId()).setSlotId(ad.getSlotId()).setCategory(tag)
                .setAdId(category).report(callback);
    }

    /**
     * The nested ext object (two fixed pairs plus ad info) is put as an object, not a string.
     * millis is capped at 600000, ten minutes: 900000 ms is sent as 600000, while values below the
     * cap, including negative ones, pass through.
     */
    public static void reportElapsedEvent(final AdInfo2 ad, final String tag, final long millis) {
        reportCallbackEvent(ad, tag, StringDecoder.decode(new byte[]{}, 47), new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject ext = new JSONObject();
                ext.putOpt(Decoder.decode(new byte[]{}, 23),
                        StringDecoder.decode(new byte[]{}, 232));
                ext.putOpt(StringDecoder.decode(new byte[]{}, 46), 0);
                AdJsonUtils.appendAdInfo(ext, ad);
                json.putOpt(StringDecoder.decode(new byte[]{},
                                170),
                        ext);
                json.put(Decoder.decode(new byte[]{}, 217),
                         Math.min(millis, 1000 * 60 * 10));
            }
        });
    }

    
    /**
     * A null ad or null json sends nothing. Otherwise the caller's json is stored as a string
     * without appendAdInfo and without being changed.
     */
    public static void reportJsonPayload(AdInfo2 ad, String tag, final JSONObject json) {
        if (ad == null || json == null) {
            return;
        }
        reportCallbackEvent(ad,
                tag,
                Decoder.decode(new byte[]{}, 204),
                new EventCallback() {
                    @Override
                    public void fill(JSONObject rootJson) throws JSONException {
                        rootJson.put(StringDecoder.decode(new byte[]{}, 152), json.toString());
                    }
                });
    }

    /**
     * Gives the builder both the caller's extras and the caller's callback, so a caller can supply
     * fixed extras and also fill root fields. A null ad sends nothing.
     */
    public static void reportJsonCallback(AdInfo2 ad, final String tag, final String category,
                                           final JSONObject extra, EventCallback callback) {
        if (ad == null) {
            return;
        }
        new EventRecord.EventRecordBuilder()
                .setCodeId(ad.getCodeId())
                .setSlotId(ad.getSlotId())
                .setCategory(tag)
                .setAdId(category)
                .setExtras(extra)
                .report(callback);
    }

    /**
     * A null extra gives an event with only the base fields. Otherwise appendAdInfo changes the
     * caller's object in place before it is stored as a string, so ad fields remain in it after
     * the call.
     */
    public static void reportJsonWithExtra(AdInfo2 ad, String tag, String key, final JSONObject extra) {
        reportCallbackEvent(ad, tag, key, new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                if (extra != null) {
                    AdJsonUtils.appendAdInfo(extra, ad);
                    json.put(Decoder.decode(new byte[]{}, 156), extra.toString());
                }
            }
        });
    }

    /**
     * Shared target of the map aliases. It copies the map's entries into a fresh JSONObject, so
     * the caller's map is not changed, adds ad info, and stores the result as a string. A null map
     * leaves only the base fields.
     */
    public static void reportMapAsJson(AdInfo2 ad, String tag, String key, final Map<String, Object> extra) {
        reportCallbackEvent(ad, tag, key, new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                if (extra != null) {
                    JSONObject js = new JSONObject();
                    for (Map.Entry<String, Object> entry : extra.entrySet()) {
                        js.put(entry.getKey(), entry.getValue());
                    }
                    AdJsonUtils.appendAdInfo(js, ad);
                    json.put(Decoder.decode(new byte[]{}, 123), js.toString());
                }
            }
        });
    }

    /**
     * Queues reportPlayEvent with no play percent on TaskExecutor through ReportTask. The same map
     * object is read when the task runs, so changes the caller makes before then are included.
     */
    public static void reportMapAsync(final AdInfo2 ad, final String tag, final Map<String, Object> extra) {
        TaskExecutor.execute(new ReportTask(Decoder.decode(new byte[]{}, 233), ad, tag, extra));
    }

    /**
     * Same as reportMapAsync but keeps playPercent, so putPlayRatio can write the percent instead
     * of the original bid.
     */
    public static void reportPlayRatioAsync(final AdInfo2 ad, final String tag, final Map<String, Object> extra,
                                             final Double playPercent) {
        TaskExecutor.execute(new NamedTask(Decoder.decode(new byte[]{}, 169)) {
            @Override
            public void run() {
                reportPlayEvent(ad, tag, extra, playPercent);
            }
        });
    }

    /**
     * Builds one event that lists all URLs as a single string: a prefix, the URLs joined by a
     * separator, and a suffix after the last one, plus the cut type, the tag name and the URL
     * count. For example, URLs a and b give prefix+a+separator+b+suffix with a count of 2. Both
     * callers pass only non-empty lists. A JSON error is ignored, and whatever was added is still
     * sent through reportStringJson.
     */
    private static void reportListEvent(AdInfo2 ad, final List<String> urls, String tag, String tagName, String cutType) {
        final JSONObject extraObj = new JSONObject();
        try {
            extraObj.put(StringDecoder.decode(new byte[]{}, 58), cutType);
            extraObj.put(StringDecoder.decode(new byte[]{}, 239), tagName);
            StringBuilder builder = new StringBuilder();
            builder.append(Decoder.decode(new byte[]{}, 85));
            int count = urls.size();
            for (int i = 0; i < count; i++) {
                String url = urls.get(i);
                builder.append(url);
                if (i == count - 1) {
                    builder.append(Decoder.decode(new byte[]{}, 13));
                } else {
                    builder.append(StringDecoder.decode(new byte[]{}, 2));
                }
            }
            extraObj.put(Decoder.decode(new byte[]{}, 31), builder.toString());
            extraObj.put(Decoder.decode(new byte[]{}, 208), count);
        } catch (Exception e) {
            // ignore
        }
        reportStringJson(tag, ad.getCodeId(), ad.getSlotId(), extraObj);
    }

    public static void reportMapFallback(AdInfo2 ad, String tag, String key, Map<String, Object> extras) {
        reportMapAsJson(ad, tag, key, extras);
    }

    /**
     * Wraps the reason as the id of a new DislikeOption with a fixed name and submits it with the
     * ad's dislike info. A null ad sends nothing.
     */
    public static void reportDislikeEvent(AdInfo2 ad, final String reason) {
        if (ad == null) {
            return;
        }
        final DislikeOption option = new DislikeOption();
        option.setName(Decoder.decode(new byte[]{}, 196));
        option.setId(reason);
        reportDislikeItem(ad.getDislikeInfo(), option);
    }
    
    /**
     * Writes the long value directly on the root JSON. A null ad sends nothing.
     */
    public static void reportLongEvent(AdInfo2 ad, String tag, String key, final long extra) {
        if (ad == null) {
            return;
        }
        reportCallbackEvent(ad, tag, key, new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                json.put(Decoder.decode(new byte[]{}, 68), extra);
            }
        });
    }

    /**
     * Nested object with context info built for the tag's ad type, the given time and ad info,
     * stored as a string under a fixed event key.
     */
    public static void reportTimedEvent(AdInfo2 ad, String tag, final long time) {
        reportCallbackEvent(ad, tag, StringDecoder.decode(new byte[]{}, 252), new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject js = new JSONObject();
                js.put(Decoder.decode(new byte[]{}, 111),
                        ContextInfoBuilder.build(AppContextHolder.getContext(),
                                AdTypeResolver.resolve(tag)).toString());
                js.put(StringDecoder.decode(new byte[]{}, 218), time);
                AdJsonUtils.appendAdInfo(js, ad);
                json.put(StringDecoder.decode(new byte[]{}, 78), js.toString());
            }
        });
    }

    /**
     * Both ad and json must be non-null. The caller's json gets ad info added in place before it
     * is stored as a string next to the long value.
     */
    public static void reportLongWithJson(AdInfo2 ad, String tag, String key,
                                           final long extra, final JSONObject json) {
        if (ad == null || json == null) {
            return;
        }
        reportCallbackEvent(ad, tag, key, new EventCallback() {
            @Override
            public void fill(JSONObject extJson) throws JSONException {
                extJson.put(Decoder.decode(new byte[]{}, 247), extra);
                AdJsonUtils.appendAdInfo(json, ad);
                extJson.put(StringDecoder.decode(new byte[]{}, 117), json.toString());
            }
        });
    }

    /**
     * extras is written directly as a string. elapsedOrNow and reportElapsedIfSet pass the text of
     * a millisecond difference here. scenario goes into a small nested object that is stored as a
     * string.
     */
    public static void reportStringIntEvent(final String extras, final AdInfo2 ad, String tag,
                                          final int scenario) {
        if (ad == null) {
            return;
        }
        reportCallbackEvent(ad, tag, Decoder.decode(new byte[]{}, 101), new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject extendJson = new JSONObject();
                extendJson.putOpt(Decoder.decode(new byte[]{}, 182), scenario);
                json.putOpt(StringDecoder.decode(new byte[]{}, 13), extendJson.toString());
                json.put(StringDecoder.decode(new byte[]{}, 54), extras);
            }
        });
    }

    /**
     * Same as reportBasicEvent: base fields only, with no callback.
     */
    public static void reportSimpleEvent(AdInfo2 ad, String tag, String key) {
        reportCallbackEvent(ad, tag, key, (EventCallback) null);
    }

    /**
     * Works as a start/stop toggle for a caller-held timestamp. With forceReport true it returns
     * the current epoch milliseconds as a new start and reports nothing. Otherwise it reports now
     * minus startTime and returns 0. For example, start 1000, now 4500 and forceReport false
     * reports "3500" and returns 0.
     */
    public static long elapsedOrNow(long startTime, boolean forceReport, AdInfo2 ad, String tag,
                                            int scenario) {
        if (forceReport) {
            startTime = System.currentTimeMillis();
        } else {
            reportStringIntEvent(String.valueOf(
                    System.currentTimeMillis() - startTime), ad, tag, scenario);
            startTime = 0;
        }
        return startTime;
    }

    /**
     * Same path as reportJsonWithExtra, so the caller's extras get ad info added in place.
     */
    public static void reportJsonFallback(AdInfo2 ad, String tag, String key, JSONObject extras) {
        reportJsonWithExtra(ad, tag, key, extras);
    }

    /**
     * Only runs when the settings enable timing reports. It measures epoch milliseconds since
     * startTime, maps the tag to one of seven keys by exact string match, and sends the duration
     * with that key as the event's ad id. A tag that matches none of them uses an empty key. tag
     * must be non-null, because equals is called on it.
     */
    public static void reportPlayTypeEvent(AdInfo2 ad, String tag, final long startTime) {
        if (!AppContextHolder.getSettings().isTimingReportEnabled()) {
            return;
        }
        // The duration is captured here at call time, so a delay before fill runs does not inflate
        // it.
        final long duration = System.currentTimeMillis() - startTime;
        String key;
        if (tag.equals(Decoder.decode(new byte[]{}, 40))) {
            key = Decoder.decode(new byte[]{}, 95);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 113))) {
            key = StringDecoder.decode(new byte[]{}, 160);
        } else if (tag.equals(Decoder.decode(new byte[]{}, 72))) {
            key = StringDecoder.decode(new byte[]{}, 150);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 28))) {
            key = Decoder.decode(new byte[]{}, 181);
        } else if (tag.equals(Decoder.decode(new byte[]{}, 154))) {
            key = Decoder.decode(new byte[]{}, 249);
        } else if (tag.equals(Decoder.decode(new byte[]{}, 212))) {
            key = StringDecoder.decode(new byte[]{}, 228);
        } else if (tag.equals(Decoder.decode(new byte[]{}, 71))) {
            key = StringDecoder.decode(new byte[]{}, 111);
        } else {
            key = "";
        }
        reportCallbackEvent(ad, tag, key, new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                json.put(Decoder.decode(new byte[]{}, 79), duration);
            }
        });
    }

    /**
     * Reports and clears a running timer only when startTime is positive. A zero or negative start
     * is returned unchanged and nothing is sent. For example, start 2000 and now 2750 reports
     * "750" and returns 0.
     */
    public static long reportElapsedIfSet(long startTime, AdInfo2 ad, String category,
                                              int source) {
        if (startTime > 0) {
            reportStringIntEvent(String.valueOf(System.currentTimeMillis() - startTime),
                    ad, category, source);
            startTime = 0;
        }
        return startTime;
    }

    /**
     * Reads the tag, code id and slot id from topData with optString, which gives an empty string
     * when a key is absent. extraData is sent through reportStringJson only when all three are
     * non-empty. topData itself is not sent.
     */
    public static void mergeJsonFields(JSONObject topData, JSONObject extraData) {
        if (topData == null) {
            return;
        }
        String tag = topData.optString(Decoder.decode(new byte[]{}, 143));
        String codeId = topData.optString(Decoder.decode(new byte[]{}, 18));
        String slotId = topData.optString(StringDecoder.decode(new byte[]{}, 47));
        if (!TextUtils.isEmpty(slotId) && !TextUtils.isEmpty(codeId) && !TextUtils.isEmpty(tag)) {
            reportStringJson(tag, codeId, slotId, extraData);
        }
    }

    /**
     * Event without an ad: a fixed ad-id key goes through sendEventRequest with the tag as
     * category, and extra is stored as a string when non-null. appendAdInfo is not applied.
     */
    public static void reportStringJson(String tag, String codeId, String slotId, final JSONObject extra) {
        sendEventRequest(tag, Decoder.decode(new byte[]{}, 29), codeId, slotId, new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                if (extra != null) {
                    json.put(Decoder.decode(new byte[]{}, 152), extra.toString());
                }
            }
        });
    }

    /**
     * The ad's type name from AdSdkUtils becomes the category, and the given tag becomes a field
     * of the nested object. Nothing is sent when the ad, the tag or the type name is null. Device
     * extras are appended with an empty token, and the nested object is put as an object rather
     * than a string.
     */
    public static void reportAdTag(final AdInfo2 ad, final String tag) {
        if (ad == null || tag == null) {
            return;
        }
        String key = AdSdkUtils.getTypeName(ad);
        if (key == null) {
            return;
        }
        reportCallbackEvent(ad, key, Decoder.decode(new byte[]{}, 165), new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.put(Decoder.decode(new byte[]{}, 163), tag);
                ScreenUtils2.appendDeviceExtras(extra, "");
                AdJsonUtils.appendAdInfo(extra, ad);
                json.put(Decoder.decode(new byte[]{}, 54), extra);
            }
        });
    }

    /**
     * The given string goes into a nested object with ad info, stored as a string.
     */
    public static void reportStringValue(AdInfo2 ad, String tag, String key, final String value) {
        reportCallbackEvent(ad, tag, key, new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.put(StringDecoder.decode(new byte[]{}, 230), value);
                AdJsonUtils.appendAdInfo(extra, ad);
                json.put(StringDecoder.decode(new byte[]{}, 27), extra.toString());
            }
        });
    }

    /**
     * Reports an ad event driven by settings, then forwards click URLs for certain categories. It
     * returns early on a null ad or when skipReport is true. The nested object is built only when
     * settings is non-null, starting from settings.toJson() and adding context, the success flag,
     * the source, device extras, caller extras, the material id, the cache key, the getGdpr value,
     * the data flags, user data, plugin and strategy state, load state, ad info and device info.
     * Show seconds are written even without settings.
     */
    public static void reportSettingsEvent(final String category, final AdInfo2 ad,
                                             final AdSettings settings,
                                             final String tag, final boolean success,
                                             final Map<String, Object> extras, final int source,
                                             boolean skipReport) {
        if (ad == null) {
            return;
        }
        if (skipReport) {
            return;
        }
        // Show seconds are computed at call time as in reportPlayEvent. Negative values are sent
        // as 0.
        final float showSecond = Double.valueOf(
                System.currentTimeMillis() / 1000L - AdSdkUtils.getShowTimeSeconds(ad)).floatValue();
        
        reportCallbackEvent(ad, tag, category, new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                if (settings != null) {
                    JSONObject extra = settings.toJson();
                    extra.put(StringDecoder.decode(new byte[]{}, 177),
                            ContextInfoBuilder.build(AppContextHolder.getContext(),
                                    AdTypeResolver.resolve(tag)).toString());
                    extra.put(Decoder.decode(new byte[]{}, 201), success);
                    // source is written only when it is 1 or 2. Zero, negative and larger values
                    // are left out.
                    if (source > 0 && source <= 2) {
                        extra.put(StringDecoder.decode(new byte[]{}, 58), source);
                    }
                    ScreenUtils2.appendDeviceExtras(extra, "");
                    // Caller extras are copied after the fields above, so a matching key replaces
                    // them. Fields set after this loop replace any caller value under the same
                    // key.
                    if (extras != null) {
                        for (Map.Entry<String, Object> entry : extras.entrySet()) {
                            extra.put(entry.getKey(), entry.getValue());
                        }
                    }
                    fillMaterialId(ad, tag, extra);
                    extra.putOpt(StringDecoder.decode(new byte[]{}, 221),
                            AdSettings2.getCacheKey(ad));
                    // Written on every call, including when the getGdpr value is empty, unlike the
                    // play event, which skips an empty value.
                    extra.put(StringDecoder.decode(new byte[]{}, 106),
                            AdSdkManager.getInstance().getGdpr());
                    if (!AdSdkManager.getInstance().isDataCollectionAllowed()) {
                        extra.put(Decoder.decode(new byte[]{}, 11),
                                StringDecoder.decode(new byte[]{}, 156));
                    }
                    if (!AdSdkManager.getInstance().isDataSharingAllowed()) {
                        extra.put(StringDecoder.decode(new byte[]{}, 128),
                                StringDecoder.decode(new byte[]{}, 241));
                    }
                    extra.put(StringDecoder.decode(new byte[]{}, 61),
                            AdSdkManager.getInstance().getUserData());
                    extra.put(Decoder.decode(new byte[]{}, 132),
                            LiveManager.getInstance().getPluginState());
                    extra.put(StringDecoder.decode(new byte[]{}, 141),
                            AdStrategy.getInstance().getStrategyState());
                    extra.put(StringDecoder.decode(new byte[]{}, 163), ad.isPreloaded() ? 1 : 0);
                    extra.put(Decoder.decode(new byte[]{}, 172), ad.getLoadType());
                    extra.put(StringDecoder.decode(new byte[]{}, 138), ad.getRenderType());
                    extra.put(Decoder.decode(new byte[]{}, 64), ad.getCacheType());
                    AdJsonUtils.appendAdInfo(extra, ad);
                    fillDeviceInfo(extra);
                    json.put(Decoder.decode(new byte[]{}, 210), extra.toString());
                }
                json.putOpt(StringDecoder.decode(new byte[]{}, 141), showSecond > 0 ? showSecond : 0);
            }
        });
        
        // URL forwarding depends on the category. With a non-empty auid and a category equal to
        // one fixed string, the click URLs go through AdEventReporter2.sendEventList. Otherwise a
        // non-empty list with a category equal to a second fixed string goes through
        // reportListEvent.
        final String auid = AppInfoProvider.getAuid();
        final List<String> urls = ad.getClickUrls();
        if (!TextUtils.isEmpty(auid) &&
                StringDecoder.decode(new byte[]{}, 186).equals(category)) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(Decoder.decode(new byte[]{}, 232), ad.getAdId());
            hashMap.put(StringDecoder.decode(new byte[]{}, 222), ad.getCodeId());
            hashMap.put(Decoder.decode(new byte[]{}, 11), ad.getTag());
            hashMap.put(Decoder.decode(new byte[]{}, 145),
                    AdSdkUtils.getExtraTitle(ad));
            AdEventReporter2.sendEventList(auid, urls, true, hashMap,
                    buildEventJson(ad, tag, StringDecoder.decode(new byte[]{}, 191)));
        } else if (urls != null && urls.size() != 0 &&
                Decoder.decode(new byte[]{}, 26).equals(category)) {
            reportListEvent(ad, urls, tag, StringDecoder.decode(new byte[]{}, 129),
                    StringDecoder.decode(new byte[]{}, 118));
        }
        if (category == Decoder.decode(new byte[]{}, 46)) {
            if (LiveMetricsHelper.shouldReport(ad)) {
                LiveMetricsHelper.reportLiveClick(StringDecoder.decode(new byte[]{}, 77), ad, 0L);
            }
            LiveManager.getInstance().onAdEvent(ad);
        }
        
        // Sampled report with a fixed count of 1 and second argument 2, made for every settings
        // event that was not skipped.
        DeviceInfo2.reportSampled(1, 2);
        // In debug mode, logs the category joined with the ad's code id.
        if (LogUtils.isDebug()) {
            LogUtils.debug(Decoder.decode(new byte[]{}, 118),
                    TextHelper.newBuilder(category)
                            .append(Decoder.decode(new byte[]{}, 156))
                            .append(ad.getCodeId())
                            .toString());
        }
    }

    /**
     * Fixed tag and category. The nested object holds two fixed pairs plus ad info and is put as
     * an object.
     */
    public static void reportStatus(AdInfo2 ad) {
        reportCallbackEvent(ad, Decoder.decode(new byte[]{}, 206),
                StringDecoder.decode(new byte[]{}, 11), new EventCallback() {
                    @Override
                    public void fill(JSONObject json) throws JSONException {
                        JSONObject extra = new JSONObject();
                        extra.putOpt(StringDecoder.decode(new byte[]{}, 39),
                                StringDecoder.decode(new byte[]{}, 214));
                        extra.putOpt(StringDecoder.decode(new byte[]{}, 0), 0);
                        AdJsonUtils.appendAdInfo(extra, ad);
                        json.putOpt(Decoder.decode(new byte[]{}, 180), extra);
                    }
                });
    }

    /**
     * A JSON error inside is logged and swallowed, so the event still goes out, without the nested
     * field.
     */
    public static void reportIntValue(AdInfo2 ad, String tag, final int cid) {
        reportCallbackEvent(ad, tag, StringDecoder.decode(new byte[]{}, 24), new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                try {
                    JSONObject extra = new JSONObject();
                    extra.put(StringDecoder.decode(new byte[]{}, 76), cid);
                    AdJsonUtils.appendAdInfo(extra, ad);
                    json.putOpt(Decoder.decode(new byte[]{}, 131), extra.toString());
                } catch (Exception e) {
                    LogUtils.error(e);
                }
            }
        });
    }

    /**
     * A null ad or null extra sends nothing. The caller's object is stored as a string without ad
     * info and without being changed.
     */
    public static void reportJsonValue(AdInfo2 ad, String tag, final JSONObject extra) {
        if (ad == null || extra == null) {
            return;
        }
        reportCallbackEvent(ad,
                tag,
                Decoder.decode(new byte[]{}, 127),
                new EventCallback() {
                    @Override
                    public void fill(JSONObject json) throws JSONException {
                        json.put(StringDecoder.decode(new byte[]{}, 91), extra.toString());
                    }
                });
    }

    /**
     * Skips null ads and ads rejected by AdUtils.isAdValid. The elapsed time is now minus
     * startTime for a positive start and 0 otherwise, captured at call time. For example, start
     * 5000 and now 5400 gives 400.
     */
    public static void reportElapsedSince(final long startTime, final AdInfo2 ad) {
        if (ad == null) {
            return;
        }
        if (!com.bytedance.sdk.openadsdk.core.fc.click.AdUtils.isAdValid(ad)) {
            return;
        }
        
        final long time = startTime > 0 ? (System.currentTimeMillis() - startTime) : 0;
        reportCallbackEvent(ad, StringDecoder.decode(new byte[]{}, 156),
                StringDecoder.decode(new byte[]{}, 38), new EventCallback() {
                    @Override
                    public void fill(JSONObject json) throws JSONException {
                        JSONObject extra = new JSONObject();
                        extra.put(Decoder.decode(new byte[]{}, 29), time);
                        AdJsonUtils.appendAdInfo(extra, ad);
                        json.put(StringDecoder.decode(new byte[]{}, 35), extra.toString());
                    }
                });
    }

    /**
     * Passes the ad's slot id, code id and tag, plus the given tag as category and tagCode as
     * action, to buildEventJson5. ad must be non-null.
     */
    public static JSONObject buildEventJson(AdInfo2 ad, String tag, String tagCode) {
        return buildEventJson5(ad.getSlotId(), ad.getCodeId(), ad.getTag(), tag, tagCode);
    }

    /**
     * Returns an object with five string fields. A JSON error leaves it partly filled instead of
     * failing, and a null value leaves its key out, since org.json put removes a key set to null.
     */
    public static JSONObject buildEventJson5(String slotId, String codeId, String tag, String category,
                                           String action) {
        JSONObject json = new JSONObject();
        try {
            json.put(Decoder.decode(new byte[]{}, 179), slotId);
            json.put(Decoder.decode(new byte[]{}, 140), codeId);
            json.put(Decoder.decode(new byte[]{}, 85), tag);
            json.put(StringDecoder.decode(new byte[]{}, 124), category);
            json.put(StringDecoder.decode(new byte[]{}, 24), action);
        } catch (Exception e) {
        }
        return json;
    }

    /**
     * Nested object with the duration, the cached device id, the SDK app id and ad info, stored as
     * a string. A null ad sends nothing.
     */
    public static void reportLongTimed(AdInfo2 ad, String tag, String type, final long duration) {
        if (ad == null) {
            return;
        }
        reportCallbackEvent(ad, tag, type, new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.put(Decoder.decode(new byte[]{}, 208), duration);
                extra.put(Decoder.decode(new byte[]{}, 15),
                        DeviceInfo4.getCachedDeviceId());
                extra.put(Decoder.decode(new byte[]{}, 199),
                        AdSdkManager.getInstance().getAppId());
                AdJsonUtils.appendAdInfo(extra, ad);
                json.put(Decoder.decode(new byte[]{}, 38), extra.toString());
            }
        });
    }

    /**
     * Submits a one-item list holding the filter node to the dislike manager, together with info.
     * When debug logging is on, info.getCode() is logged, so info must be non-null in that mode.
     */
    public static void reportDislikeItem(DislikeInfo info, FilterNode filterNode) {
        ArrayList<FilterNode> list = new ArrayList<>();
        list.add(filterNode);
        AppContextHolder.getDislikeManager().submit(info, list);

        if (LogUtils.isDebug()) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 93),
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 85))
                            .append(info.getCode()).toString());
        }
    }

    /**
     * Lets extra override base fields. A value under one key replaces the ad's code id, a
     * non-empty string under another replaces a fixed default tag, and a value under a third
     * replaces the slot id. It then writes the context description, two fixed pairs and the tag
     * into extra, and sends extra through setExtras with an empty callback. An empty type, a null
     * ad or a null extra sends nothing.
     */
    public static void reportWithContext(Context context, final AdInfo2 ad, String tag, String type,
                                         final JSONObject extra) {
        if (TextUtils.isEmpty(type) || ad == null || extra == null) {
            return;
        }
        Object object = extra.opt(StringDecoder.decode(new byte[]{}, 5));
        if (object == null) {
            object = ad.getCodeId();
        }
        String innerTag = extra.optString(Decoder.decode(new byte[]{}, 94));
        if (TextUtils.isEmpty(innerTag)) {
            innerTag = Decoder.decode(new byte[]{}, 219);
        }
        Object innerType = extra.opt(Decoder.decode(new byte[]{}, 242));
        if (innerType == null) {
            innerType = ad.getSlotId();
        }
        try {
            // These writes change the caller's extra in place. A failure is only logged, and the
            // event is still sent with whatever was added.
            extra.putOpt(Decoder.decode(new byte[]{}, 23), ContextUtils.describe(context));
            extra.putOpt(StringDecoder.decode(new byte[]{}, 187),
                    StringDecoder.decode(new byte[]{}, 143));
            extra.putOpt(StringDecoder.decode(new byte[]{}, 194),
                    StringDecoder.decode(new byte[]{}, 128));
            extra.putOpt(StringDecoder.decode(new byte[]{}, 171), tag);
        } catch (Exception e) {
            LogUtils.warn(e.getMessage());
        }
        // Missing code or slot values become empty strings, not null, before they reach the
        // builder.
        String c =
                object == null ? "" : object.toString();
        String d = innerType == null ? "" : innerType.toString();
        new EventRecord.EventRecordBuilder()
                .setCodeId(c)
                .setTag(innerTag)
                .setSlotId(d)
                .setCategory(tag)
                .setExtras(extra)
                .setAdId(type)
                .report(new EventCallback() {
                    @Override
                    public void fill(JSONObject json) throws JSONException {
                    }
                });
    }

    /**
     * The start time goes into a nested object with ad info, under a fixed tag and category. A
     * null ad sends nothing.
     */
    public static void reportStartTime(final long startTime, AdInfo2 ad) {
        if (ad == null) {
            return;
        }
        reportCallbackEvent(ad, Decoder.decode(new byte[]{}, 172),
                Decoder.decode(new byte[]{}, 93),
                new EventCallback() {
                    @Override
                    public void fill(JSONObject json) throws JSONException {
                        JSONObject extra = new JSONObject();
                        extra.put(Decoder.decode(new byte[]{}, 181), startTime);
                        AdJsonUtils.appendAdInfo(extra, ad);
                        json.put(StringDecoder.decode(new byte[]{}, 17), extra.toString());
                    }
                });
    }

    /**
     * The category is the ad's type name from AdSdkUtils. json, when non-null, gets ad info in
     * place and is put as an object rather than a string.
     */
    public static void reportJsonWithType(AdInfo2 ad, String type, final JSONObject json) {
        reportCallbackEvent(ad, AdSdkUtils.getTypeName(ad), type, new EventCallback() {
            @Override
            public void fill(JSONObject rootJson) throws JSONException {
                if (json != null) {
                    AdJsonUtils.appendAdInfo(json, ad);
                    rootJson.put(StringDecoder.decode(new byte[]{}, 9), json);
                }
            }
        });
    }

    /**
     * category becomes the builder's category and tag its ad id. duration and adType go directly
     * on the root JSON. The map, when non-null, is copied into a fresh object with ad info and
     * stored as a string.
     */
    public static void reportMapWithCount(AdInfo2 ad, String category, String tag, final long duration,
                                             final int adType, final Map<String, Object> extra) {
        reportCallbackEvent(ad, category, tag, new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                json.put(Decoder.decode(new byte[]{}, 35), duration);
                json.put(StringDecoder.decode(new byte[]{}, 240), adType);
                if (extra != null) {
                    JSONObject extraJSON = new JSONObject();
                    for (Map.Entry<String, Object> entry : extra.entrySet()) {
                        extraJSON.put(entry.getKey(), entry.getValue());
                    }
                    AdJsonUtils.appendAdInfo(extraJSON, ad);
                    json.put(Decoder.decode(new byte[]{}, 21), extraJSON.toString());
                }
            }
        });
    }

    /**
     * A null ad or null extra sends nothing. The duration goes on the root JSON, and extra gets ad
     * info in place before it is stored as a string.
     */
    public static void reportLongJsonExtra(AdInfo2 ad, String tag, String type, final long duration,
                                            final JSONObject extra) {
        if (ad == null || extra == null) {
            return;
        }
        reportCallbackEvent(ad, tag, type, new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                json.put(Decoder.decode(new byte[]{}, 101), duration);
                AdJsonUtils.appendAdInfo(extra, ad);
                json.put(StringDecoder.decode(new byte[]{}, 57), extra.toString());
            }
        });
    }

    /**
     * Sends a base event from plain ids with no callback: gid becomes the code id and sid the slot
     * id. In debug mode it logs the category, the type and the gid.
     */
    public static void reportStringPair(String gid, String sid, String category,
                                          String type) {
        new EventRecord.EventRecordBuilder().setCategory(category).setAdId(type).setCodeId(gid)
                .setSlotId(sid).report(null);
        if (LogUtils.isDebug()) {
            String logTag = StringDecoder.decode(new byte[]{}, 135);
            StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 88));
            builder.append(category);
            TextHelper.appendDecoded(new byte[]{}, 231, builder, type);
            LogUtils.debug(logTag,
                    builder.append(StringDecoder.decode(new byte[]{}, 209)).append(gid).toString());
        }
    }

    /**
     * Builds the extra object lazily: it is created only when the ad has extra info or a reason is
     * given. With neither, reportJsonWithExtra gets null and sends only the base fields. The
     * throwable's message, which may be null, is added. ad must be non-null, because
     * getAdExtraInfo is called before any check.
     */
    public static void reportThrowable(AdInfo2 ad, String tag, String type, Throwable reason) {
        JSONObject json = null;
        AdExtraInfo nativeVideoTsView = ad.getAdExtraInfo();
        try {
            if (nativeVideoTsView != null) {
                json = new JSONObject();
                json.put(Decoder.decode(new byte[]{}, 189), nativeVideoTsView.getValue());
            }
        } catch (Throwable ignored) {
        }
        if (reason != null) {
            if (json == null) {
                json = new JSONObject();
            }
            try {
                json.put(StringDecoder.decode(new byte[]{}, 36), reason.getMessage());
            } catch (Exception e) {
            }
        }
        reportJsonWithExtra(ad, tag, type, json);
    }

    /**
     * json is always put on the root as an object, and stays empty when img is empty. Ad info is
     * added only together with img.
     */
    public static void reportStringExtra(AdInfo2 ad, String tag, String type, final String img) {
        final JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(img)) {
                json.put(StringDecoder.decode(new byte[]{}, 51), img);
                AdJsonUtils.appendAdInfo(json, ad);
            }
        } catch (Throwable ignored) {
        }
        reportCallbackEvent(ad, tag, type, new EventCallback() {
            @Override
            public void fill(JSONObject rootJson) throws JSONException {
                rootJson.put(StringDecoder.decode(new byte[]{}, 143), json);
            }
        });
    }

    /**
     * Sends an event whose code id and channel fields carry the show and click times as text.
     * extra must be non-null, because a URL is read from it first. The callback reads a string
     * stored on the root under one key, if present, parses it as the starting nested object, adds
     * context and a fixed flag, and writes it back under another key.
     */
    public static void reportWebTiming(final String tag, final String category, String type,
                                         final long showTime, final long clickTime, final JSONObject extra) {
        final String url = extra.optString(StringDecoder.decode(new byte[]{}, 127));
        // Seconds from a time derived from the URL to now, captured at call time. It is written
        // only for one fixed type and is sent as 0 when negative.
        final float viewAdSecond =
                Double.valueOf((System.currentTimeMillis() / 1000) -
                        AdSdkUtils.getDoubleFromUrl(url)).floatValue();
        new EventRecord.EventRecordBuilder()
                .setCategory(category)
                .setAdId(type)
                .setTag(tag)
                .setCodeId(String.valueOf(showTime))
                .setChannel(String.valueOf(clickTime))
                .setExtras(extra)
                .report(new EventCallback() {
                    @Override
                    public void fill(JSONObject json) throws JSONException {
                        JSONObject extra = new JSONObject();
                        String extraObj = json.optString(StringDecoder.decode(new byte[]{}, 210), null);
                        if (extraObj != null) {
                            // Text that is not a JSON object makes this constructor throw
                            // JSONException, which leaves fill through its throws clause.
                            extra = new JSONObject(extraObj);
                        }
                        extra.put(Decoder.decode(new byte[]{}, 55),
                                ContextInfoBuilder.build(AppContextHolder.getContext(),
                                        AdTypeResolver.resolve(category)).toString());
                        extra.put(StringDecoder.decode(new byte[]{}, 54), 1);
                        json.put(Decoder.decode(new byte[]{}, 201), extra.toString());
                        json.put(StringDecoder.decode(new byte[]{}, 242), category);
                        // Comparing with the fixed string on the left means a null type simply
                        // fails the match.
                        if (Decoder.decode(new byte[]{}, 184).equals(type)) {
                            json.putOpt(StringDecoder.decode(new byte[]{}, 24), viewAdSecond > 0 ? viewAdSecond : 0);
                        }
                    }
                });
        if (LogUtils.isDebug()) {
            LogUtils.debug(Decoder.decode(new byte[]{}, 87),
                    Decoder.decode(new byte[]{}, 170));
        }
    }

    public static void reportLoadResult(final long startTime, String tag, String data) {
        AdInfo2 ad = null;
        try {
            // Parses data into an ad. Malformed JSON, a null string or a null parse result ends
            // the call without reporting and without touching the store.
            ad = AdInfoParser.parse(new JSONObject(data));
        } catch (Throwable ignored) {
        }
        if (ad == null) {
            return;
        }
        reportCallbackEvent(ad, tag,
                StringDecoder.decode(new byte[]{}, 56), new EventCallback() {
                    @Override
                    public void fill(JSONObject json) throws JSONException {
                        json.put(Decoder.decode(new byte[]{}, 210), startTime);
                    }
                });
        // After the event, two cached values in CacheHolder's store are reset: a long to 0 and a
        // string to empty.
        KeyValueStore sp = CacheHolder.getStore();
        sp.putLong(Decoder.decode(new byte[]{}, 57), 0L);
        sp.putString(Decoder.decode(new byte[]{}, 42), "");
    }

    /**
     * mode and url go into a nested object stored as a string. putOpt skips a null url.
     */
    public static void reportIntString(AdInfo2 ad, String tag, final int mode, final String url) {
        reportCallbackEvent(ad, tag, Decoder.decode(new byte[]{}, 219), new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.putOpt(Decoder.decode(new byte[]{}, 65), mode);
                extra.putOpt(StringDecoder.decode(new byte[]{}, 132), url);
                json.putOpt(Decoder.decode(new byte[]{}, 44), extra.toString());
            }
        });
    }

    /**
     * value goes directly on the root JSON. extra goes into a nested object stored as a string,
     * and putOpt skips it when it is null.
     */
    public static void reportLongString(AdInfo2 ad, String tag, final long value, final String extra) {
        reportCallbackEvent(ad, tag, Decoder.decode(new byte[]{}, 232), new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                json.put(StringDecoder.decode(new byte[]{}, 72), value);
                JSONObject ext = new JSONObject();
                ext.putOpt(Decoder.decode(new byte[]{}, 63), extra);
                json.putOpt(Decoder.decode(new byte[]{}, 84), ext.toString());
            }
        });
    }

    /**
     * mode, pageResult and url go into a nested object stored as a string. putOpt drops null
     * strings.
     */
    public static void reportIntStringPair(AdInfo2 ad, String tag, final int mode,
                                         final String pageResult, final String url) {
        reportCallbackEvent(ad, tag, StringDecoder.decode(new byte[]{}, 144), new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.putOpt(StringDecoder.decode(new byte[]{}, 123), mode);
                extra.putOpt(Decoder.decode(new byte[]{}, 125),
                        pageResult);
                extra.putOpt(Decoder.decode(new byte[]{}, 177), url);
                json.putOpt(Decoder.decode(new byte[]{}, 26), extra.toString());
            }
        });
    }

    /**
     * data, when non-null, is changed in place with the error and stored as a string. pageCount is
     * written even when data is null.
     */
    public static void reportLongJsonString(AdInfo2 ad, String tag, final long pageCount,
                                           final JSONObject data, final String error) {
        reportCallbackEvent(ad, tag, StringDecoder.decode(new byte[]{}, 54), new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                if (data != null) {
                    data.putOpt(Decoder.decode(new byte[]{}, 52), error);
                    json.putOpt(Decoder.decode(new byte[]{}, 228), data.toString());
                }
                json.put(Decoder.decode(new byte[]{}, 207), pageCount);
            }
        });
    }

    /**
     * Only ads with video type 1 are reported. The nested object records the scenario, the change
     * flag, quality, the video config state, the audio flag, the exposure record and the item URL.
     * loop is rewritten to 2 when the URL starts with neither of two prefixes, the scenario is 1
     * and loop is non-zero; for example, scenario 1, loop 1 and a URL with neither prefix sends 2.
     */
    public static void reportVideoState(AdInfo2 ad, String tag,
                                              final int changed,
                                              final int quality,
                                              final int loop,
                                              final boolean isAudioEnable) {
        if (ad == null) {
            return;
        }
        if (ad.getVideoType() != 1) {
            return;
        }
        reportCallbackEvent(ad, tag,
                Decoder.decode(new byte[]{}, 116), new EventCallback() {
                    @Override
                    public void fill(JSONObject json) throws JSONException {
                        JSONObject extra = new JSONObject();
                        int innerLoop = loop;
                        int scenario = ad.getScenario();
                        extra.put(StringDecoder.decode(new byte[]{}, 133), scenario);
                        extra.put(StringDecoder.decode(new byte[]{}, 146), changed);
                        extra.put(StringDecoder.decode(new byte[]{}, 12), quality);
                        extra.put(StringDecoder.decode(new byte[]{}, 204),
                                VideoConfig.getState(ad));
                        extra.put(StringDecoder.decode(new byte[]{}, 118), isAudioEnable);
                        ExposureRecord r = ad.getExposureRecord();
                        if (r != null) {
                            extra.putOpt(Decoder.decode(new byte[]{}, 13), r.toJson());
                        }
                        AdItem adItem = ad.getAdItem();
                        if (adItem != null) {
                            String videoUrl = adItem.getUrl();
                            // Long URLs are cut to 500 characters before being stored and before
                            // the prefix checks. A 620-character URL is sent as its first 500
                            // characters.
                            if (videoUrl.length() > 500) {
                                videoUrl = videoUrl.substring(0, 500);
                            }
                            extra.put(Decoder.decode(new byte[]{}, 10), videoUrl);
                            if (!(videoUrl.startsWith(StringDecoder.decode(new byte[]{}, 183)) ||
                                    videoUrl.startsWith(Decoder.decode(new byte[]{}, 116)))) {
                                if (scenario == 1 && innerLoop != 0) {
                                    innerLoop = 2;
                                }
                            }
                        }
                        extra.put(Decoder.decode(new byte[]{}, 239), innerLoop);
                        json.putOpt(StringDecoder.decode(new byte[]{}, 92), extra.toString());
                    }
                });
    }

    /**
     * A JSON error inside is logged and swallowed, so the event still goes out, without the nested
     * field.
     */
    public static void reportIntCallback(AdInfo2 ad, String tag, final int extra) {
        reportCallbackEvent(ad, tag, Decoder.decode(new byte[]{}, 124), new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                try {
                    JSONObject js = new JSONObject();
                    js.put(StringDecoder.decode(new byte[]{}, 195), extra);
                    AdJsonUtils.appendAdInfo(js, ad);
                    json.putOpt(StringDecoder.decode(new byte[]{}, 242), js.toString());
                } catch (Exception e) {
                    LogUtils.error(e);
                }
            }
        });
    }

    /**
     * The value and, when an exposure record exists, its shown count go into a nested object
     * stored as a string. A null ad sends nothing.
     */
    public static void reportIntWithAd(final int value, String category, final AdInfo2 ad) {
        if (ad == null) {
            return;
        }
        reportCallbackEvent(ad, category, StringDecoder.decode(new byte[]{}, 124), new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.put(Decoder.decode(new byte[]{}, 169), value);
                ExposureRecord rcrd = ad.getExposureRecord();
                if (rcrd != null) {
                    extra.put(Decoder.decode(new byte[]{}, 89), rcrd.getShownCount());
                }
                json.put(StringDecoder.decode(new byte[]{}, 159), extra.toString());
            }
        });
    }

    /**
     * Sends a nested object holding a fixed value of 1, stored as a string. A null ad sends
     * nothing.
     */
    public static void reportAdShown(String category, final AdInfo2 ad) {
        if (ad == null) {
            return;
        }
        reportCallbackEvent(ad, category, Decoder.decode(new byte[]{}, 225), new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.put(Decoder.decode(new byte[]{}, 173), 1);
                json.put(StringDecoder.decode(new byte[]{}, 1), extra.toString());
            }
        });
    }

    /**
     * Copies seven fields of the SDK report config into a new object, adds a nested copy of the
     * config's extras map when it is non-empty, and puts the result under one key of json. A
     * JSONException is swallowed and leaves json without that key.
     */
    public static void fillDeviceInfo(JSONObject json) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, 128),
                    AdSdkManager.getInstance().getReportConfig().getSource());
            jsonObject.put(Decoder.decode(new byte[]{}, 185),
                    AdSdkManager.getInstance().getReportConfig().getChannel());
            jsonObject.put(Decoder.decode(new byte[]{}, 111),
                    AdSdkManager.getInstance().getReportConfig().getVersion());
            jsonObject.put(Decoder.decode(new byte[]{}, 224),
                    AdSdkManager.getInstance().getReportConfig().getLabel());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 199),
                    AdSdkManager.getInstance().getReportConfig().getMode());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 116),
                    AdSdkManager.getInstance().getReportConfig().getLevel());
            jsonObject.put(Decoder.decode(new byte[]{}, 158),
                    AdSdkManager.getInstance().getReportConfig().getFlags());
            if (AdSdkManager.getInstance().getReportConfig().getExtras() != null
                    && !AdSdkManager.getInstance().getReportConfig().getExtras().isEmpty()) {
                JSONObject extra = new JSONObject();
                for (Map.Entry<String, Object> entry : AdSdkManager.getInstance().getReportConfig().getExtras()
                        .entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
                jsonObject.put(Decoder.decode(new byte[]{}, 36), extra);
            }
            json.put(StringDecoder.decode(new byte[]{}, 184), jsonObject);
        } catch (JSONException e) {

        }
    }

    public static void reportAdEvent(AdInfo2 ad) {
        // Intentionally does nothing.
    }

    /**
     * Background task that reports a play event without a play percent.
     */
    private static final class ReportTask extends NamedTask {
        /**
         * These fields hold the arguments until TaskExecutor calls run, so the ad and map are read
         * at that later time.
         */
        private final AdInfo2 ad;
        private final String tag;
        private final Map<String, Object> extra;

        ReportTask(String name, AdInfo2 ad, String tag, Map<String, Object> extra) {
            super(name);
            this.ad = ad;
            this.tag = tag;
            this.extra = extra;
        }

        @Override
        public void run() {
            // Passes null as the play percent, so for bidding ads from the matching source,
            // putPlayRatio writes the original bid instead of a ratio.
            reportPlayEvent(ad, tag, extra, null);
        }
    }
}
