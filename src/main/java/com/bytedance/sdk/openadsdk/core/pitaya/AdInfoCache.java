/*
 * Builds a JSON report for a playing ad. The report combines the event counter snapshot, device,
 * play and app details, a per-ad entry from a shared static cache, and plugin info delivered
 * through a subscription. cacheInfo fills the cache by positive id. recordStatus and
 * recordPlayTime update an existing entry only when its stored source key contains the
 * controller's session key. Plugin info and extra arrive asynchronously into instance fields, so a
 * report reads whatever has arrived by then.
 */
package com.bytedance.sdk.openadsdk.core.pitaya;

import runtime.text.build.core.StringBuilders;
import runtime.text.decode.core.impl.Decoder;

import android.text.TextUtils;
import android.util.SparseArray;

import com.support.text.codec.StringDecoder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.component.video.api.media.MediaController;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.AppInfoProvider;
import com.bytedance.sdk.openadsdk.core.DeviceInfoProvider;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.device.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.video.preload.VideoLoader;
import com.bytedance.sdk.openadsdk.bridge.PluginArrayParser;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.stats.counter.EventCounter;

import java.util.Calendar;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class AdInfoCache {

    /**
     * Shared by all instances and incremented once per generated key, so concurrent callers each
     * get a distinct number.
     */
    private static AtomicInteger sequence = new AtomicInteger();
    /**
     * Maps a decimal id string to its JSON entry. Entries are added only by cacheInfo, and a later
     * entry with the same id replaces the earlier one.
     */
    private static final ConcurrentHashMap<String, JSONObject> infoCache = new ConcurrentHashMap<>();

    /**
     * Set by the subscription callback in requestPluginInfo and may still be null when a report
     * reads it.
     */
    private JSONObject pluginInfo;
    private JSONObject pluginExtra;

    public JSONObject getReport(MediaController controller) {
        return buildReport(controller);
    }



    private JSONObject buildReport(MediaController controller) {

        JSONObject obj = new JSONObject();

        try {
            AdInfo2 info = VideoLoader.getModel(controller);

            // Without a model the report is an empty object.
            if (info == null) {
                return obj;
            }

            String extra = AdSdkUtils.getExtraOrDefault(info, "");
            // The extra string must be a decimal integer: "42" gives unique 42, while "" gives 0.
            // A non-numeric value throws, the outer catch logs it, and the still-empty object is
            // returned.
            int unique = TextUtils.isEmpty(extra) ? 0 : Integer.parseInt(extra);
            int adType = AdSdkUtils.getAdType(info);

            JSONObject eventCounter = EventCounter.toJson();
            obj.put(StringDecoder.decode(new byte[]{}, 233), eventCounter);

            JSONObject deviceInfo = buildDeviceInfo();
            obj.put(StringDecoder.decode(new byte[]{}, 65), deviceInfo);

            JSONObject playInfo = buildPlayInfo(controller, unique, adType);
            obj.put(StringDecoder.decode(new byte[]{}, 236), playInfo);

            // The lookup uses String.valueOf(unique), so an extra of "042" looks up "42".
            // recordStatus and recordPlayTime use the raw extra string instead.
            JSONObject cacheInfo = getCachedInfo(String.valueOf(unique));
            obj.put(Decoder.decode(new byte[]{}, 184), cacheInfo);

            JSONObject appInfo = buildAppInfo();

            obj.put(StringDecoder.decode(new byte[]{}, 35), appInfo);

            // This returns the current pluginInfo straight away. If the callback has not yet
            // stored anything it is null, and org.json's put with a null value leaves the key out.
            JSONObject reportPlugin = requestPluginInfo(StringDecoder.decode(new byte[]{}, 43));
            obj.put(Decoder.decode(new byte[]{}, 96), reportPlugin);
            // These fields are copied up from the nested objects; missing ones read as 0, "" or 0L
            // through the opt getters.
            obj.put(Decoder.decode(new byte[]{}, 253), deviceInfo.optInt(Decoder.decode(new byte[]{}, 81)));
            obj.put(Decoder.decode(new byte[]{}, 66), controller.getVideoId());
            obj.put(Decoder.decode(new byte[]{}, 255), unique);
            obj.put(StringDecoder.decode(new byte[]{}, 72), controller.getVideoUrl());
            obj.put(Decoder.decode(new byte[]{}, 43), deviceInfo.optString(Decoder.decode(new byte[]{}, 73)));
            obj.put(Decoder.decode(new byte[]{}, 229), deviceInfo.optLong(Decoder.decode(new byte[]{}, 88)));
            obj.put(StringDecoder.decode(new byte[]{}, 191), playInfo.optInt(Decoder.decode(new byte[]{}, 155)));
        } catch (Throwable e) {
            LogUtils.logError(e);
        }
        return obj;
    }


    /**
     * Stores the entry only when its id field is positive. unique and adType are not used, and
     * controller is only checked for null.
     */
    public static void cacheInfo(MediaController controller, JSONObject jsonObject, int unique, int adType) {
        if (controller == null || jsonObject == null) {
            return;
        }
        int id = jsonObject.optInt(Decoder.decode(new byte[]{}, 181), 0);
        if (id > 0) {
            infoCache.put(String.valueOf(id), jsonObject);
        }
    }


    // Builds a key from the unique id, app id, a sequence number, the session key and the current time.
    private static String generateKey(int unique, String sessionKey) {
        // Every call uses up a sequence number. Together with the millisecond time, two keys built
        // in the same millisecond still differ.
        int incr = sequence.incrementAndGet();
        String appId = AppInfoProvider.getAppId();

        StringBuilder builder = StringBuilders.newIntBuilder(unique);
        StringBuilders.appendBytesStringAlt(new byte[]{}, 127 + 1, builder, appId);
        StringBuilders.appendBytesIntValue(new byte[]{}, 57, builder, incr);
        StringBuilders.appendBytesString(new byte[]{45}, 200, builder, sessionKey);

        return builder.append(StringDecoder.decode(new byte[]{}, 17)).append(System.currentTimeMillis()).toString();
    }


    private static JSONObject getCachedInfo(String key) {
        // A null or empty key returns null before the map is touched, since ConcurrentHashMap
        // rejects null keys.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return infoCache.get(key);
    }



    /**
     * Writes status and addressIndex into the cached entry for this ad only when its source key
     * contains the session key. The model is only checked for null.
     */
    public static void recordStatus(int status, long addressIndex, AdInfo2 info, MediaController controller) {
        if (info == null || controller == null) {
            return;
        }
        AdModel adModel = info.getAdModel();
        if (adModel == null) {
            return;
        }

        String key = AdSdkUtils.getExtraOrDefault(info, "");

        try {
            JSONObject report = getCachedInfo(key);
            if (report != null) {
                String sessionKey = controller.getSessionKey();
                String sourceKey = report.optString(Decoder.decode(new byte[]{}, 208));

                if (TextUtils.isEmpty(sourceKey)) {
                    return;
                }

                // This is a substring match, not equality. A null session key makes contains
                // throw, which the catch below logs.
                if (sourceKey.contains(sessionKey)) {
                    report.put(StringDecoder.decode(new byte[]{}, 92), status);
                    report.put(StringDecoder.decode(new byte[]{}, 161), addressIndex);
                }
            }
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }


    /**
     * Follows the same steps as recordStatus, but reads the source key from a different field,
     * then stores the play time and sets a flag to 1.
     */
    public static void recordPlayTime(long playTime, AdInfo2 info, MediaController controller) {
        if (info == null || controller == null) {
            return;
        }
        AdModel adModel = info.getAdModel();
        if (adModel == null) {
            return;
        }
        String key = AdSdkUtils.getExtraOrDefault(info, "");
        try {
            JSONObject report = getCachedInfo(key);
            if (report != null) {
                String sourceKey = report.optString(Decoder.decode(new byte[]{}, 16));

                if (TextUtils.isEmpty(sourceKey)) {
                    return;
                }

                if (sourceKey.contains(controller.getSessionKey())) {
                    report.put(Decoder.decode(new byte[]{}, 165), playTime);
                    report.put(StringDecoder.decode(new byte[]{}, 184), 1);
                }
            }

        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    private JSONObject buildDeviceInfo() {
        JSONObject info = new JSONObject();
        try {
            String language = ContextUtils.getLanguage(AppContextHolder.getContext());

            info.put(StringDecoder.decode(new byte[]{}, 6), language);

            Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            // The hour is local time, from 0 to 23.
            info.put(StringDecoder.decode(new byte[]{}, 92), hour);

            long timeDuration = System.currentTimeMillis() - ActivityLifecycleTracker.sessionStartTime;
            // The elapsed time since the session start is stored only when positive, so a start
            // time equal to now or in the future leaves the field out.
            if (timeDuration > 0) {
                info.put(Decoder.decode(new byte[]{}, 239), timeDuration);
            }
        } catch (Exception e) {
            LogUtils.logError(e);
        }
        return info;
    }


    /**
     * Each call registers a new handler and returns at once without waiting for it. If the service
     * is absent, pluginInfo is reset to an empty object.
     */
    private JSONObject requestPluginInfo(final String pluginName) {


        EventReportService service = AutoService.get(EventReportService.class);
        if (service != null) {
            service.subscribe(pluginName, new AbstractPluginHandler() {

                @Override
                public PluginValueSet onArrayEvent(int tag, SparseArray<Object> in) {
                    if (in == null)
                        return null;

                    PluginArrayParser parser = new PluginArrayParser(in);
                    PluginValueSet valueSet = parser.getValueSet();
                    boolean isInfo = parser.isInfo();

                    if (valueSet != null) {
                        String key = valueSet.stringValue(5);
                        // Events whose field 5 does not match this plugin name are ignored.
                        // Otherwise isInfo chooses between field 3, stored as pluginInfo, and
                        // field 4, stored as pluginExtra.
                        if (TextUtils.equals(pluginName, key)) {
                            if (isInfo) {
                                setPluginInfo(AdInfoCache.this, valueSet.objectValue(3, JSONObject.class));
                                // The returned value is not used.
                                getPluginInfo(AdInfoCache.this);
                            } else {
                                setPluginExtra(AdInfoCache.this, valueSet.objectValue(4, JSONObject.class));
                            }
                        }
                    }
                    // The base hook returns null, so the subscription never answers with data.
                    return super.onArrayEvent(tag, in);
                }

            });
        } else {
            pluginInfo = new JSONObject();
        }
        return pluginInfo;
    }

    /**
     * Static accessors that the anonymous handler uses to write this instance's fields.
     */
    public static JSONObject setPluginInfo(AdInfoCache adInfoCache, JSONObject valueSet) {
        adInfoCache.pluginInfo = valueSet;
        return valueSet;
    }

    public static JSONObject setPluginExtra(AdInfoCache adInfoCache, JSONObject valueSet) {
        adInfoCache.pluginExtra = valueSet;
        return valueSet;
    }

    public static JSONObject getPluginInfo(AdInfoCache adInfoCache) {
        return adInfoCache.pluginInfo;
    }

    private JSONObject buildAppInfo() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put(Decoder.decode(new byte[]{}, 162), SdkConstants.sdkName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 194), 7010);

            jsonObject.put(StringDecoder.decode(new byte[]{}, 231), SdkConstants.sdkVersion);

            String deviceInfo = DeviceInfoProvider.getDeviceInfo();

            jsonObject.put(StringDecoder.decode(new byte[]{}, 126), deviceInfo);

        } catch (Exception e) {
            LogUtils.logError(e);
        }
        return jsonObject;
    }


    private JSONObject buildPlayInfo(MediaController controller, int unique, int adType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Decoder.decode(new byte[]{}, 162), controller.getVideoId());
            jsonObject.put(Decoder.decode(new byte[]{}, 49), controller.getVideoUrl());
            // If getPlayerInfo returns null, the call throws, the catch logs it, and the remaining
            // play fields are left out.
            jsonObject.put(StringDecoder.decode(new byte[]{}, 147), controller.getPlayerInfo().getType());

            jsonObject.put(StringDecoder.decode(new byte[]{}, 113), adType);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 88), unique);

            jsonObject.put(StringDecoder.decode(new byte[]{}, 224), controller.getDuration());
            jsonObject.put(Decoder.decode(new byte[]{}, 129), controller.getPlayerId());
            // Each report uses up one sequence number through generateKey.
            String key = generateKey(unique, controller.getSessionKey());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 6), key);

        } catch (Exception e) {
            LogUtils.logError(e);
        }
        return jsonObject;
    }
}
