/*
 * Reports live-room metrics for an ad through two static paths that share no state.
 * sendTrackEvents is gated by shouldReport and issues requests for up to two URLs taken from the
 * ad's video config. reportLiveClick runs on a background task and reads the room, anchor and
 * request ids. It maps the ad type to entry values and combines the built metrics with the device
 * map from buildDeviceInfo. It then passes the result to AdSettings.reportEvent. buildDeviceInfo
 * relies on getRomVersionInfo, getDpiLabel and getTimeZoneOffsetHours to format several of its
 * values.
 */
package com.bytedance.sdk.openadsdk.core.video.live;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.stringcodec.text.decoder.StringDecoder;
import stringcodec.runtime.bytes.decoder.ByteStringDecoder;
import com.bytedance.android.metrics.ActionType;
import com.bytedance.android.metrics.EnterFromMerge;
import com.bytedance.android.metrics.EnterMethod;
import com.bytedance.android.metrics.LiveMetrics;
import com.bytedance.android.metrics.LiveMetricsBuilder;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.ContextQueryUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.net.AdLoadResult;
import com.bytedance.sdk.component.net.NetCallback;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.settings.AuthInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.VideoConfig2;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.device.AdInfoHelper;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo4;
import com.bytedance.sdk.openadsdk.core.appinfo.AppInfo;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.AppEnvironment;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;
import com.bytedance.sdk.openadsdk.image.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so it keeps no state between calls.
 */
public class LiveMetricsHelper {

    /**
     * Returns silently on a null ad or when shouldReport is false. Otherwise it sends zero, one or
     * two requests, one for each URL that is non-empty.
     */
    public static void sendTrackEvents(AdInfo2 adInfo) {
        if (adInfo == null) {
            return;
        }
        if (!shouldReport(adInfo)) {
            return;
        }
        String startUrl = VideoConfig2.getUrl(adInfo);
        String endUrl = VideoConfig2.getCoverUrl(adInfo);
        // Tracking requests are fire-and-forget; their results are ignored.
        if (!TextUtils.isEmpty(startUrl)) {
            ImageLoader.request(startUrl).enqueue(new NetCallback() {
                @Override
                @ATSMethod(2)
                public void onFailure(int code, String message, Throwable e) {}

                @Override
                @ATSMethod(1)
                public void onSuccess(AdLoadResult result) {}
            });
        }
        if (!TextUtils.isEmpty(endUrl)) {
            ImageLoader.request(endUrl).enqueue(new NetCallback() {
                @Override
                @ATSMethod(2)
                public void onFailure(int code, String message, Throwable e) {}

                @Override
                @ATSMethod(1)
                public void onSuccess(AdLoadResult result) {}
            });
        }
    }

    /**
     * Any Throwable stops the build and returns whatever was appended so far, so the result can be
     * partial or empty.
     */
    private static String getRomVersionInfo() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // The two vendor branches each append one fixed decoded value. Only the fallback
            // branch reads the cached ROM name.
            if (DeviceInfo4.isVendorA()) {
                stringBuilder.append(StringDecoder.decode(new byte[]{}, 77));
            } else if (DeviceInfo4.isVendorB()) {
                stringBuilder.append(StringDecoder.decode(new byte[]{}, 234));
            } else {
                String romName = DeviceInfo4.getCachedRomInfo();
                // The marker check runs before the emptiness check, so a marker can be appended
                // even when romName is empty.
                if (DeviceInfo4.isVendorPropertyMatch(romName)) {
                    stringBuilder.append(ByteStringDecoder.decode(new byte[]{}, 149));
                }

                if (!TextUtils.isEmpty(romName)) {
                    stringBuilder.append(romName);
                    stringBuilder.append(StringDecoder.decode(new byte[]{}, 120));
                }
            }
            // The incremental build id ends the string in every branch, unless an earlier call
            // threw.
            stringBuilder.append(Build.VERSION.INCREMENTAL);
        } catch (Throwable ignored) {
        }

        return stringBuilder.toString();
    }

    /**
     * Builds a flat string map of app, SDK, OS, screen, locale, time zone, build and identifier
     * values under decoded keys. Being a HashMap, it keeps no insertion order, and a repeated key
     * keeps the later value.
     */
    public static Map<String, String> buildDeviceInfo(Context context) {
        Map<String, String> m = new HashMap();
        m.put(ByteStringDecoder.decode(new byte[]{}, 134), AppEnvironment.getAppParam());
        m.put(StringDecoder.decode(new byte[]{}, 136), SdkConstants.SDK_VERSION);
        m.put(ByteStringDecoder.decode(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 163));
        m.put(StringDecoder.decode(new byte[]{}, 77), Build.VERSION.RELEASE);
        m.put(ByteStringDecoder.decode(new byte[]{}, 109), AppEnvironment.getVersionParam());
        // The value is height, a decoded separator, then width. For example, a 2400 by 1080 screen
        // gives "2400", the separator, then "1080".
        m.put(ByteStringDecoder.decode(new byte[]{}, 110), ScreenUtils2.getScreenHeight(context) + ByteStringDecoder.decode(new byte[]{}, 55) + ScreenUtils2.getScreenWidth(context));
        m.put(ByteStringDecoder.decode(new byte[]{}, 229), Locale.getDefault().getLanguage());
        // This is the clamped whole-hour raw offset. For UTC+5:30 it gives 5.
        m.put(ByteStringDecoder.decode(new byte[]{}, 95), String.valueOf(getTimeZoneOffsetHours()));
        m.put(ByteStringDecoder.decode(new byte[]{}, 31), ContextUtils.getContextInfo(context));
        m.put(StringDecoder.decode(new byte[]{}, 125), AppEnvironment.getChannelParam());
        m.put(StringDecoder.decode(new byte[]{}, 87), StringDecoder.decode(new byte[]{}, 203));
        m.put(StringDecoder.decode(new byte[]{}, 116), AppInfo.getConfigName());
        m.put(ByteStringDecoder.decode(new byte[]{}, 63), AppInfo.getSdkChannel());
        m.put(ByteStringDecoder.decode(new byte[]{}, 152), AdSdkUtils.getPackageName2());
        m.put(ByteStringDecoder.decode(new byte[]{}, 235), Locale.getDefault().getCountry());
        m.put(ByteStringDecoder.decode(new byte[]{}, 61), Calendar.getInstance().getTimeZone().getID());
        // getOffset at the current instant includes daylight saving, and dividing by 1000 gives
        // seconds. For example, +02:00 in summer gives 7200, and UTC+5:30 gives 19800.
        m.put(ByteStringDecoder.decode(new byte[]{}, 123), String.valueOf(Calendar.getInstance().getTimeZone().getOffset(System.currentTimeMillis()) / 1000));
        m.put(ByteStringDecoder.decode(new byte[]{}, 132), getRomVersionInfo());
        m.put(StringDecoder.decode(new byte[]{}, 41), Build.MANUFACTURER);
        // The manufacturer is stored under a second key only when the query returns a non-null,
        // non-empty list. Otherwise that key is absent.
        ArrayList<String> entries = ContextQueryUtils.queryList(context, StringDecoder.decode(new byte[]{}, 35));
        if (entries != null && !entries.isEmpty()) {
            m.put(ByteStringDecoder.decode(new byte[]{}, 48), Build.MANUFACTURER);
        }

        // The density is read twice: here as a label from getDpiLabel, and below as the raw
        // number.
        m.put(ByteStringDecoder.decode(new byte[]{}, 227), getDpiLabel(ScreenUtils2.getDensityDpi(context)));
        m.put(StringDecoder.decode(new byte[]{}, 80), String.valueOf(Build.VERSION.SDK_INT));
        m.put(ByteStringDecoder.decode(new byte[]{}, 178), String.valueOf(ScreenUtils2.getDensityDpi(context)));
        m.put(StringDecoder.decode(new byte[]{}, 114), Build.BRAND);
        m.put(StringDecoder.decode(new byte[]{}, 38), AppEnvironment.getDeviceParam());
        m.put(ByteStringDecoder.decode(new byte[]{}, 218), AdSdkUtils.getVersionCode());
        m.put(ByteStringDecoder.decode(new byte[]{}, 190), AppEnvironment.getUserParam());
        m.put(StringDecoder.decode(new byte[]{}, 23), Build.CPU_ABI);
        m.put(ByteStringDecoder.decode(new byte[]{}, 240), AdInfoHelper.getIdentifier(false));
        return m;
    }

    /**
     * Only the six standard Android density buckets (120, 160, 240, 320, 480, 640) get their own
     * label. Any other density, such as 420 or 560, falls through to the default.
     */
    private static String getDpiLabel(int density) {
        switch (density) {
            case 120: {
                return StringDecoder.decode(new byte[]{}, 212);
            }
            case 160: {
                return ByteStringDecoder.decode(new byte[]{}, 185);
            }
            case 240: {
                return ByteStringDecoder.decode(new byte[]{}, 55);
            }
            case 320: {
                return StringDecoder.decode(new byte[]{}, 112);
            }
            case 480: {
                return StringDecoder.decode(new byte[]{}, 132);
            }
            case 640: {
                return StringDecoder.decode(new byte[]{}, 180);
            }
            default: {
                return StringDecoder.decode(new byte[]{}, 198);
            }
        }
    }

    /**
     * @param actionType 事件类型
     */
    public static void reportLiveClick(final String actionType, final AdInfo2 adInfo, final long duration) {
        // The work runs on TaskExecutor, so the caller returns at once and any report happens
        // later on another thread.
        TaskExecutor.execute(new NamedTask(ByteStringDecoder.decode(new byte[]{}, 136)) {
            @Override
            public void run() {
                try {
                    // A null adInfo throws here. The catch below logs the exception and nothing is
                    // reported.
                    AuthInfo authInfo = adInfo.getAuthInfo();
                    // The room id comes from the ad first and from authInfo only as a fallback. If
                    // both are empty, the task ends without reporting.
                    String s = adInfo.getRoomId();
                    if (TextUtils.isEmpty(s) && authInfo != null) {
                        s = authInfo.getRoomId();
                    }

                    if (TextUtils.isEmpty(s)) {
                        return;
                    }

                    // The request id uses the opposite order from the room id: authInfo first,
                    // then the ad.
                    String requestId = authInfo != null ? authInfo.getRequestId() : null;
                    if (TextUtils.isEmpty(requestId)) {
                        requestId = adInfo.getRequestId();
                    }
                    int adType = AdSdkUtils.getAdType(adInfo);
                    // Long.parseLong throws on a non-numeric room id, which is caught and logged
                    // with no report. With no authInfo, the anchor id is an empty string. For
                    // example, adType 7 yields AD_UNION_EXCITATION and LIVE_CELL.
                    LiveMetricsBuilder builder = new LiveMetricsBuilder()
                            .roomId(Long.parseLong(s))
                            .anchorId(authInfo != null ? authInfo.getAnchorId() : "")
                            .requestId(requestId)
                            .enterFromMerge(toEnterFromMerge(adType))
                            .enterMethod(toEnterMethod(adType))
                            .actionType(ActionType.CLICK)
                            .duration(duration);
                    // Both the built metrics and a fresh device map go to LiveMetrics.filterParam.
                    // The ad's extra info is added to the returned JSONObject, which is reported
                    // under actionType.
                    JSONObject res = LiveMetrics.filterParam(builder.build(), buildDeviceInfo(AppContextHolder.getContext()));
                    res.put(ByteStringDecoder.decode(new byte[]{}, 73), adInfo.getAdExtraInfo());
                    AdSettings.reportEvent(actionType, res);
                } catch (Throwable th) {
                    // Every failure in the task is logged with the same decoded tag and message,
                    // and nothing is retried.
                    LogUtils.logError(StringDecoder.decode(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 159), th);
                }
            }
        });
    }

    /**
     * Both the SDK-wide live switch and the ad's own video config must be enabled. Within this
     * class, only sendTrackEvents checks this.
     */
    public static boolean shouldReport(AdInfo2 adInfo) {
        return SdkConstants.isLiveEnabled() && VideoConfig2.isEnabled(adInfo);
    }

    /**
     * The raw offset excludes daylight saving, and integer division truncates toward zero. So
     * -3:30 (-12,600,000 ms) gives -3 and +5:45 gives 5. The result is then clamped to -12..12, so
     * a +13 or +14 zone reports 12.
     */
    private static int getTimeZoneOffsetHours() {
        int offsetHours = TimeZone.getDefault().getRawOffset() / 3600000;
        if (offsetHours < -12) {
            offsetHours = -12;
        }
        if (offsetHours > 12) {
            offsetHours = 12;
        }
        return offsetHours;
    }

    /**
     * Only types 7, 8, 5 and 9 map to a specific value. Any other type, such as 3, gives NO_VALUE.
     */
    public static EnterFromMerge toEnterFromMerge(int adType) {
        if (adType == 7) {
            return EnterFromMerge.AD_UNION_EXCITATION;
        } else if (adType == 8) {
            return EnterFromMerge.AD_UNION_INSERT;
        } else if (adType == 5) {
            return EnterFromMerge.AD_UNION_FEED;
        } else if (adType == 9) {
            return EnterFromMerge.AD_UNION_DRAW;
        }
        return EnterFromMerge.NO_VALUE;
    }

    /**
     * Covers the same four types as toEnterFromMerge: 5 gives LIVE_CARD, and 7, 8 and 9 give
     * LIVE_CELL. Any other type gives NO_VALUE in both methods.
     */
    public static EnterMethod toEnterMethod(int adType) {
        if (adType == 5) {
            return EnterMethod.LIVE_CARD;
        } else if (adType == 7 || adType == 8 || adType == 9) {
            return EnterMethod.LIVE_CELL;
        } else {
            return EnterMethod.NO_VALUE;
        }
    }
}
