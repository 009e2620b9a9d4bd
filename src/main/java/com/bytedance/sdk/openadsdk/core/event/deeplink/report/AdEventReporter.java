/*
 * Forwards ad events and state to the report callback held by AdSdkManager. Nearly every method
 * reads that callback, returns early when it is null, packs its arguments under decoded string
 * keys into a ParamBuilder, and applies the callback through ArgsBuilder with a numeric action
 * code and a Void or Integer return type. reportEvent and reportLog both funnel into sendReport,
 * which either sends a short payload or builds the full one from price, landing URL, debug flags,
 * a nested event JSON, request settings and a chosen target URL. handleUri sends three reports,
 * then tries a dialog loader and falls back to postReport. createListener and reportCallback also
 * pass listener events to the log-upload reporter.
 */
package com.bytedance.sdk.openadsdk.core.event.deeplink.report;

import ad.text.codec.strings.Decoder;
import ad.text.format.TextHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.common.text.decode.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.bridge.ArgsBuilder;
import com.bytedance.sdk.openadsdk.bridge.convert.ListenerConverter;
import com.bytedance.sdk.openadsdk.bridge.convert.listener.AdListener;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.appinfo.AppInfo;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo4;
import com.bytedance.sdk.openadsdk.core.device.ParamBuilder;
import com.bytedance.sdk.openadsdk.core.download.AdDownloadUtils;
import com.bytedance.sdk.openadsdk.core.event.deeplink.callback.ReportCallback;
import com.bytedance.sdk.openadsdk.core.fc.loader.AdDialogLoader;
import com.bytedance.sdk.openadsdk.core.fc.loader.DefaultDeepLinkHandler;
import com.bytedance.sdk.openadsdk.core.event.listener.ReportListener;
import com.bytedance.sdk.openadsdk.core.event.listener.ReportTask;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings2;
import com.bytedance.sdk.openadsdk.core.settings.ItemInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoHelper;

import java.util.Map;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报.
 */
public class AdEventReporter {

    /**
     * Defers the report until AdDownloadUtils.runAfterDownload runs the runnable. The callback is
     * looked up again inside run, so a callback cleared in the meantime makes the runnable a
     * no-op. Unlike the other methods, it builds its arguments with TextHelper.createAdBuilder,
     * using 12 and a Boolean return type.
     */
    private static void postReport(final Map<String, Object> params, AdInfo2 adInfo) {
        AdDownloadUtils.runAfterDownload(new Runnable() {

            @Override
            public void run() {
                if (AdSdkManager.getInstance().getReportCallback() != null) {
                    AdSdkManager.getInstance().getReportCallback()
                            .apply(TextHelper.createAdBuilder(12, Boolean.class)
                                    .put(0, params).build());
                }
            }
        }, adInfo);
    }

    /**
     * Public, raw-typed entry to postReport. tryDeepLink's ReportCallback calls it to send the
     * params map that handleUri built, but only once the dialog reports.
     */
    public static void reportMap(Map params, AdInfo2 adInfo) {
        postReport(params, adInfo);
    }

    /**
     * Chooses between the short and the full path of sendReport. Only the full path gets a label:
     * the app name, or the video URL when the name is empty and video info exists. For example,
     * appName "" with video info gives the video URL, appName "X" gives "X" whatever the video,
     * and an empty name with no video info passes that empty or null name through as the label.
     */
    public static void reportEvent(String eventCategory, String eventAction,
                                   AdInfo2 adInfo, JSONObject ext, int action) {
        // 上报回调
        Function<SparseArray<Object>, Object> reportCallback = AdSdkManager.getInstance().getReportCallback();
        if (reportCallback == null) {
            return;
        }

        if (adInfo == null) {
            // A null adInfo is acceptable here because the short path of sendReport never
            // dereferences adInfo.
            sendReport(true, reportCallback, eventAction, adInfo, ext, eventCategory, "", null, action);
            return;
        }

        // An empty category also takes the short path, so events without a category never carry ad
        // details.
        if (TextUtils.isEmpty(eventCategory)) {
            sendReport(true, reportCallback, eventAction, adInfo, ext, eventCategory, "", null, action);
            return;
        }

        String appName = adInfo.getAppName();
        String value = "";
        if (TextUtils.isEmpty(appName) && adInfo.getVideoInfo() != null) {
            value = adInfo.getVideoInfo().getVideoUrl(adInfo);
        } else {
            value = appName;
        }
        sendReport(false, reportCallback, eventAction, adInfo, ext, eventCategory, "", value, action);
    }

    /**
     * Sends two ints with action code 30; second is put before first, each under its own decoded
     * key.
     */
    public static void reportPair(int first, int second) {
        Function<SparseArray<Object>, Object> reportCallback = AdSdkManager.getInstance().getReportCallback();
        if (reportCallback == null) {
            return;
        }
        ParamBuilder params = new ParamBuilder<>()
                .put(StringDecoder.decode(new byte[]{}, 141), second)
                .put(Decoder.decode(new byte[]{}, 53), first);

        reportCallback.apply(ArgsBuilder.create().setAction(30).setReturnType(Void.class).
                setParams(0, params).build());
    }

    /**
     * Passes eventAction through and takes category, tag and label from the ad's ItemInfo (type,
     * title and URL). When there is no item info, all three stay empty strings rather than null.
     */
    public static void reportLog(String eventAction, AdInfo2 adInfo, JSONObject ext, int action) {
        // 上报回调
        Function<SparseArray<Object>, Object> reportCallback = AdSdkManager.getInstance().getReportCallback();
        if (reportCallback == null) {
            return;
        }

        if (adInfo == null) {
            // On the short path the null category, tag and label are ignored by sendReport.
            sendReport(true, reportCallback, eventAction, adInfo, ext,
                    null, null, null, action);
        } else {
            String eventCategory = "";
            String tag = "";
            String label = "";
            ItemInfo playableItem = adInfo.getItemInfo();
            if (playableItem != null) {
                eventCategory = playableItem.getType();
                tag = playableItem.getTitle();
                label = playableItem.getUrl();
            }
            sendReport(false, reportCallback, eventAction, adInfo, ext,
                    eventCategory, tag, label, action);
        }
    }

    /**
     * isEmptyAdInfo selects the payload. When true, only action and the flag are sent and every
     * other argument is ignored. When false, adInfo must be non-null, since its price is read
     * without a check; both callers pass false only after testing adInfo.
     */
    private static void sendReport(boolean isEmptyAdInfo, Function<SparseArray<Object>, Object> reportCallback,
                                   String eventAction, AdInfo2 adInfo,
                                   JSONObject ext, String eventCategory, String tag, String label, int action) {

        if (reportCallback == null) {
            return;
        }

        // The short payload uses action code 23, the same as the full payload below.
        if (isEmptyAdInfo) {
            ParamBuilder builder =
                    new ParamBuilder<>()
                            .put(StringDecoder.decode(new byte[]{}, 205), action).
                            put(StringDecoder.decode(new byte[]{}, 168), isEmptyAdInfo);
            reportCallback.apply(ArgsBuilder.create().setAction(23).setReturnType(Void.class).
                    setParams(0, builder).build());
            return;
        }

        // The nested event JSON is built by ReportBuilder from the event name, extra JSON and ad.
        // Any exception is swallowed, leaving an empty object instead of aborting the report.
        JSONObject report_v3 = new JSONObject();
        try {
            ReportBuilder builder = ReportBuilder.create()
                    .setEventName(eventAction)
                    .setExtra(ext)
                    .setAdInfo(adInfo);
            report_v3.put(Decoder.decode(new byte[]{}, 55), builder.build());
        } catch (Exception e) {
        }

        // The price goes through Double and is truncated to long, so 12.9 becomes 12.
        long adPrice = Double.valueOf(adInfo.getPrice()).longValue();
        String url = adInfo.getLandingUrl();
        boolean isDebug = AdSdkManager.getInstance().isDebugMode();
        // pureMode is always the inverse of isDebug because both read the same isDebugMode flag.
        boolean pureMode = !AdSdkManager.getInstance().isDebugMode();
        String logExtra = adInfo.getLogId();
        // Settings JSON supplies the check-mode switch and the page type below.
        JSONObject settings = AdDownloadUtils.getSettingsJson();
        // 请求相关参数
        JSONObject request = new JSONObject();
        try {

            // Missing setting defaults to 0.
            int enable = settings.optInt(StringDecoder.decode(new byte[]{}, 125), 0);
            // checkMode is 1 only when the setting is exactly 1; any other value, such as 2 or -1,
            // becomes 0.
            int checkMode = enable != 1 ? 0 : enable;
            int requestLimits = AdSettings2.getRetryLimit(adInfo);
            // Outside sandbox mode the retry limit is written under four extra keys; the key on
            // the next put is written in every mode.
            if (!SdkConstants.isSandbox()) {
                request.put(StringDecoder.decode(new byte[]{}, 166), requestLimits);
                request.put(Decoder.decode(new byte[]{}, 243), requestLimits);
                request.put(Decoder.decode(new byte[]{}, 230), requestLimits);
                request.put(Decoder.decode(new byte[]{}, 147), requestLimits);
            }
            request.put(Decoder.decode(new byte[]{}, 84), requestLimits);
            // A retry limit of exactly 1 also fires reportFlag(true, action), a separate callback
            // call with action code 31 that runs before the main report. In that case a page type
            // is read from settings with a decoded default.
            if (requestLimits == 1) {
                reportFlag(true, action);
                String pageType =
                        settings.optString(Decoder.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 104));
                request.put(StringDecoder.decode(new byte[]{}, 210), pageType);
            }
            request.put(Decoder.decode(new byte[]{}, 2), checkMode);
            request.put(StringDecoder.decode(new byte[]{}, 210), AdSettings2.getBannerInterval(adInfo));
        } catch (JSONException e) {
            // ignore
        }

        // Target selection: style type 2 that is not a dynamic template gives an empty target,
        // style type 1 gives the redirect URL, and anything else gives the default URL. For
        // example, style 2 that UgenoHelper reports as dynamic falls past both branches to the
        // default URL.
        final ParamBuilder params;
        String target;
        String templateId = "";
        String refer = "";
        if (adInfo.getDynamicInfo() != null) {
            templateId = adInfo.getDynamicInfo().getTemplateId();
            refer = adInfo.getRefer();
            if (adInfo.getDynamicInfo().getStyleType() == 2 && !UgenoHelper.isDynamicTemplate(adInfo)) {
                target = "";
            } else if (adInfo.getDynamicInfo().getStyleType() == 1) {
                target = adInfo.getDynamicInfo().getRedirectUrl();
            } else {
                target = adInfo.getDefaultUrl();
            }
        } else {
            // Without dynamic info, templateId and refer stay empty strings.
            target = adInfo.getDefaultUrl();
        }
        // The full payload combines the values above with the app id, tag, category, label, the
        // multi-process flag, template id, refer, action and target. Its first entry is the
        // constant false.
        params = new ParamBuilder<>()
                .put(StringDecoder.decode(new byte[]{}, 101), false).
                put(StringDecoder.decode(new byte[]{}, 15), adPrice).
                put(StringDecoder.decode(new byte[]{}, 217), url).
                put(Decoder.decode(new byte[]{}, 155), isDebug)
                .put(Decoder.decode(new byte[]{}, 200), pureMode).
                        put(Decoder.decode(new byte[]{}, 174), logExtra).
                        put(StringDecoder.decode(new byte[]{}, 85), report_v3).
                        put(Decoder.decode(new byte[]{}, 197), request).
                        put(Decoder.decode(new byte[]{}, 21), AdSdkManager.getInstance().getAppId())
                .put(Decoder.decode(new byte[]{}, 85), tag)
                .put(Decoder.decode(new byte[]{}, 181), eventCategory).
                        put(StringDecoder.decode(new byte[]{}, 64), label)
                .put(StringDecoder.decode(new byte[]{}, 37), MultiProcessHelper.isMultiProcess()).
                        put(Decoder.decode(new byte[]{}, 171), templateId).
                        put(StringDecoder.decode(new byte[]{}, 208), refer).
                        put(StringDecoder.decode(new byte[]{}, 238), action).
                        put(Decoder.decode(new byte[]{}, 168), target);

        // Applied with action code 23, the same code as the short payload.
        reportCallback.apply(ArgsBuilder.create().setAction(23).setReturnType(Void.class).
                setParams(0, params).build());

    }

    /**
     * Reports page count, material type, reward flags and the interaction type with action code
     * 25. adInfo may be null; then the reward flags stay false and the deep-link override is
     * skipped.
     */
    public static void reportState(AdInfo2 adInfo,
                                   int interactionType, boolean isHomepage) {
        Function<SparseArray<Object>, Object> reportCallback = AdSdkManager.getInstance().getReportCallback();
        if (reportCallback == null) {
            return;
        }

        int type = AdSettings2.getPageCount(adInfo);
        int materialType = AdSettings2.getMaxAge(adInfo);
        // A non-empty deep link or isHomepage forces materialType to 2 whatever the max-age
        // setting says. For example, a max age of 5 with a deep link is sent as 2.
        if (adInfo != null && (!TextUtils.isEmpty(adInfo.getDeepLink()) || isHomepage)) {
            materialType = 2;
        }
        boolean isRewardReady = false;
        boolean isRewardSuccess = false;
        boolean enableReward = false;
        // enableReward only records that reward info exists, even when the reward is neither
        // available nor completed.
        if (adInfo != null && adInfo.getRewardInfo() != null) {
            isRewardReady = adInfo.getRewardInfo().isRewardAvailable();
            isRewardSuccess = adInfo.getRewardInfo().isRewardCompleted();
            enableReward = true;
        }

        ParamBuilder params = new ParamBuilder<>()
                .put(Decoder.decode(new byte[]{}, 51), type).
                        put(StringDecoder.decode(new byte[]{}, 245), materialType).
                        put(Decoder.decode(new byte[]{}, 98), enableReward).
                        put(StringDecoder.decode(new byte[]{}, 130), interactionType).
                        put(StringDecoder.decode(new byte[]{}, 129), isRewardReady).
                        put(Decoder.decode(new byte[]{}, 214), isRewardSuccess);

        reportCallback.apply(ArgsBuilder.create().setAction(25).setReturnType(Void.class).
                setParams(0, params).build());
    }

    /**
     * Sends screen dimensions with action code 26; height is put before width.
     */
    public static void reportMetrics(int width, int height) {
        Function<SparseArray<Object>, Object> reportCallback = AdSdkManager.getInstance().getReportCallback();
        if (reportCallback == null) {
            return;
        }

        ParamBuilder params = new ParamBuilder<>()
                .put(StringDecoder.decode(new byte[]{}, 70), height).
                        put(Decoder.decode(new byte[]{}, 4), width);

        reportCallback.apply(ArgsBuilder.create().setAction(26).setReturnType(Void.class).
                setParams(0, params).build());
    }

    /**
     * Sends a type and a boolean with action code 31. sendReport calls it when the retry limit is
     * 1.
     */
    public static void reportFlag(boolean isReport, int type) {
        Function<SparseArray<Object>, Object> reportCallback = AdSdkManager.getInstance().getReportCallback();
        if (reportCallback == null) {
            return;
        }
        ParamBuilder params = new ParamBuilder<>()
                .put(Decoder.decode(new byte[]{}, 255), type).put(Decoder.decode(new byte[]{}, 64), isReport);

        reportCallback.apply(ArgsBuilder.create().setAction(31).setReturnType(Void.class).
                setParams(0, params).build());
    }

    /**
     * The one method that returns the callback's result. It takes the callback as an argument
     * instead of reading AdSdkManager. It returns 0 when the callback is null or the callback
     * returns null, and a non-Integer result would throw ClassCastException at the cast.
     */
    public static int queryInt(Function<SparseArray<Object>, Object> reportCallback, int type) {
        if (reportCallback == null) {
            return 0;
        }

        ParamBuilder params = new ParamBuilder<>()
                .put(Decoder.decode(new byte[]{}, 10), type);

        Integer count = (Integer) reportCallback.apply(ArgsBuilder.create().setAction(27).setReturnType(Integer.class).
                setParams(0, params).build());
        if (count == null) {
            return 0;
        }
        return count;
    }

    /**
     * Sends success, type and the converted listener with action code 28. The whole body is
     * wrapped in a Throwable catch, so a failure in conversion or in the callback is only logged
     * and never reaches the caller.
     */
    public static void reportResult(boolean success, ReportListener listener, int type) {
        try {
            Function<SparseArray<Object>, Object> reportCallback = AdSdkManager.getInstance().getReportCallback();
            if (reportCallback == null) {
                return;
            }
            ParamBuilder params = new ParamBuilder<>()
                    .put(StringDecoder.decode(new byte[]{}, 123), success).
                            put(Decoder.decode(new byte[]{}, 99), type).
                            put(Decoder.decode(new byte[]{}, 50), ListenerConverter.convert(listener));

            reportCallback.apply(ArgsBuilder.create().setAction(28).setReturnType(Void.class).
                    setParams(0, params).build());
        } catch (Throwable e) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, 234),
                    StringDecoder.decode(new byte[]{}, 176), e);
        }
    }

    /**
     * Same shape as reportResult but with action code 154 and no catch, so exceptions from the
     * converter or the callback propagate.
     */
    public static void reportSource(ReportListener listener, int type) {
        Function<SparseArray<Object>, Object> reportCallback = AdSdkManager.getInstance().getReportCallback();
        if (reportCallback == null) {
            return;
        }
        ParamBuilder params = new ParamBuilder<>()
                .put(StringDecoder.decode(new byte[]{}, 63), type).
                        put(StringDecoder.decode(new byte[]{}, 155), ListenerConverter.convert(listener));

        reportCallback.apply(ArgsBuilder.create().setAction(154).setReturnType(Void.class).
                setParams(0, params).build());
    }

    /**
     * Sends image load details, the bitmap itself and the flag computed below with action code
     * 160.
     */
    public static void reportImage(String picUrl, String md5, String error, String ts, int ps, int s,
                                   Bitmap bitmap, String state, String type, String status) {
        Function<SparseArray<Object>, Object> reportCallback = AdSdkManager.getInstance().getReportCallback();
        if (reportCallback == null) {
            return;
        }

        // isObf is true only when the device runs API 31 or higher and the app's target SDK
        // version reads as positive.
        boolean isObf = Build.VERSION.SDK_INT >= 31 && AppInfo.getTargetSdkVersion(AppContextHolder.getAppContext()) > 0;

        ParamBuilder params = new ParamBuilder<>()
                .put(StringDecoder.decode(new byte[]{}, 103), picUrl).
                        put(StringDecoder.decode(new byte[]{}, 144), bitmap).
                        put(Decoder.decode(new byte[]{}, 185), ts).
                        put(StringDecoder.decode(new byte[]{}, 114), s).
                        put(StringDecoder.decode(new byte[]{}, 36), isObf)
                .put(Decoder.decode(new byte[]{}, 201), state)
                .put(Decoder.decode(new byte[]{}, 0), type).
                        put(StringDecoder.decode(new byte[]{}, 126), status).
                        put(StringDecoder.decode(new byte[]{}, 1), error).
                        put(StringDecoder.decode(new byte[]{}, 156), ps);

        reportCallback.apply(ArgsBuilder.create().setAction(160).setReturnType(Void.class).
                setParams(0, params).build());
    }

    /**
     * Builds a wrapping listener only when all five conditions hold: a non-empty slot id,
     * sdkVersion of at least 6400, an AdListener loaded for the slot, a non-empty deep link and
     * video type 1. Otherwise it returns null. trackId and eventTag are captured now, so later
     * changes to adInfo do not reach the listener.
     */
    public static ReportListener createListener(final AdInfo2 adInfo, final boolean saveDown) {
        if (adInfo == null) {
            return null;
        }
        String slotId = adInfo.getSlotId();
        if (!TextUtils.isEmpty(slotId) && SdkConstants.sdkVersion >= 6400) {
            final String trackId = adInfo.getTrackId();
            final String eventTag = adInfo.getEventTag();

            final AdListener listener = ResourceLoader.load(slotId, AdListener.class);
            if (listener != null && !TextUtils.isEmpty(adInfo.getDeepLink())
                    && adInfo.getVideoType() == 1) {
                ReportListener convert = new ReportListener() {
                    @Override
                    public Map<String, Object> process(Map<String, Object> map) {
                        if (map != null) {
                            // When saveDown is false, a decoded entry is forced to false in the
                            // incoming map before the listener sees it. The map is changed in
                            // place and then returned.
                            if (!saveDown) {
                                map.put(StringDecoder.decode(new byte[]{}, 26), false);
                            }
                            // The success value is read before onEvent, so changes the listener
                            // makes to that entry do not alter the success passed to
                            // reportCallback.
                            Object success = map.get(StringDecoder.decode(new byte[]{}, 184));
                            listener.onEvent(100, map);
                            reportCallback(map, success, trackId, eventTag);
                        } else {
                            // A null map is still reported, as a false/false pair through the
                            // log-upload reporter singleton.
                            com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter.getInstance()
                                    .reportAdPair(false, false,
                                            StringDecoder.decode(new byte[]{}, 250), trackId, eventTag);
                        }
                        return map;
                    }
                };

                return convert;
            }
            // Reached when slot id and version pass but the listener, deep link or video-type
            // check fails; it logs at debug level and falls through to return null.
            LogUtils.d(StringDecoder.decode(new byte[]{}, 6), Decoder.decode(new byte[]{}, 77));
        }
        return null;
    }

    /**
     * Returns true only for a non-empty deep link that starts with one of two decoded prefixes on
     * a device where DeviceInfo4.hasRomClassA holds. Any other link returns false.
     */
    public static boolean isSupported(String deepLink) {
        if (TextUtils.isEmpty(deepLink)) {
            return false;
        }
        if (deepLink.startsWith(Decoder.decode(new byte[]{}, 20))
                || deepLink.startsWith(Decoder.decode(new byte[]{}, 51))) {
            return DeviceInfo4.hasRomClassA();
        }
        return false;
    }

    /**
     * deepLink 跳转
     */
    public static boolean handleUri(Uri uri, AdInfo2 adInfo, Context context,
                                    String eventCategory, final int interactionType) {
        // Returns false only when the callback is missing or adInfo is null. Past this point it
        // always returns true, whether or not the dialog loads.
        if (AdSdkManager.getInstance().getReportCallback() == null || adInfo == null) {
            return false;
        }
        // The same eventCategory string is reused as reportLog's event action and as reportInfo's
        // result. All three reports are sent before any deep-link attempt.
        reportLog(eventCategory, adInfo, null, interactionType);
        reportState(adInfo, interactionType, false);
        reportInfo(eventCategory, interactionType);

        // The interaction type and the URI go into one params map, which is sent by either the
        // dialog path or the fallback below.
        final ParamBuilder params = new ParamBuilder<>()
                .put(StringDecoder.decode(new byte[]{}, 94), interactionType).
                        put(Decoder.decode(new byte[]{}, 146), uri);

        AdDialogLoader adDialog = new AdDialogLoader(context, adInfo);
        // The cache loader must be set before tryDeepLink, because startLoad runs there.
        adDialog.setCacheLoader(new DefaultDeepLinkHandler());
        boolean load = tryDeepLink(adInfo, eventCategory, params, adDialog);
        if (load) {
            return true;
        }
        // Fallback when the dialog does not start: the params are reported after download through
        // postReport. On the dialog path the same map is reported later through reportMap.
        postReport(params, adInfo);
        return true;
    }

    /**
     * Returns the result of startLoad(false). Only on success does it call load with a
     * ReportCallback, whose onReport sends the captured params.
     */
    private static boolean tryDeepLink(final AdInfo2 adInfo, final String eventCategory,
                                       final Map<String, Object> params, AdDialogLoader adDialog) {
        boolean load = adDialog.startLoad(false);
        if (load) {
            adDialog.load(eventCategory, new ReportCallback() {
                @Override
                public void onReport() {
                    reportMap(params, adInfo);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Routes a listener event map to the log-upload reporter. The map must be non-null because it
     * is read without a check. When the event entry exists, success and that event are passed with
     * one decoded label; otherwise false/false is passed with another.
     */
    public static void reportCallback(Map<String, Object> map, Object success, String trackId, String eventTag) {
        Object event = map.get(Decoder.decode(new byte[]{}, 124));
        if (event != null) {
            com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter.getInstance()
                    .reportAdPair(success, event, Decoder.decode(new byte[]{}, 179), trackId, eventTag);
        } else {
            com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter.getInstance()
                    .reportAdPair(false, false, Decoder.decode(new byte[]{}, 133), trackId, eventTag);
        }
    }

    /**
     * The same result string is put under two keys, the type under a third, and the remaining
     * entries are decoded constants and fixed booleans. Sent with action code 29, which
     * reportObject also uses.
     */
    public static void reportInfo(String result, int type) {
        Function<SparseArray<Object>, Object> reportCallback = AdSdkManager.getInstance().getReportCallback();
        if (reportCallback == null) {
            return;
        }

        ParamBuilder params = new ParamBuilder<>()
                .put(Decoder.decode(new byte[]{}, 1), result).
                        put(StringDecoder.decode(new byte[]{}, 205), result).
                        put(Decoder.decode(new byte[]{}, 21), type).
                        put(StringDecoder.decode(new byte[]{}, 177), Decoder.decode(new byte[]{}, 168)).
                        put(StringDecoder.decode(new byte[]{}, 224), StringDecoder.decode(new byte[]{}, 243)).
                        put(Decoder.decode(new byte[]{}, 129), Decoder.decode(new byte[]{}, 56)).
                        put(StringDecoder.decode(new byte[]{}, 211), StringDecoder.decode(new byte[]{}, 240)).
                        put(Decoder.decode(new byte[]{}, 2), Decoder.decode(new byte[]{}, 188))
                .put(StringDecoder.decode(new byte[]{}, 86), true).
                        put(Decoder.decode(new byte[]{}, 15), false);

        reportCallback.apply(ArgsBuilder.create().setAction(29).setReturnType(Void.class).
                setParams(0, params).build());
    }

    /**
     * Sends nothing when params is null, even if the callback exists. Otherwise the method,
     * status, error code and params JSON go out with fixed decoded entries and action code 29.
     */
    public static void reportObject(String method, String status, JSONObject params, int error_code) {
        Function<SparseArray<Object>, Object> reportCallback = AdSdkManager.getInstance().getReportCallback();
        if (reportCallback == null) {
            return;
        }
        if (params != null) {
            ParamBuilder builder = new ParamBuilder<>()
                    .put(StringDecoder.decode(new byte[]{}, 53), method).
                            put(StringDecoder.decode(new byte[]{}, 8), status)
                    .put(StringDecoder.decode(new byte[]{}, 181), Decoder.decode(new byte[]{}, 153))
                    .put(Decoder.decode(new byte[]{}, 30), Decoder.decode(new byte[]{}, 176)).
                            put(StringDecoder.decode(new byte[]{}, 131), Decoder.decode(new byte[]{}, 54)).
                            put(Decoder.decode(new byte[]{}, 23), StringDecoder.decode(new byte[]{}, 156)).
                            put(Decoder.decode(new byte[]{}, 209), StringDecoder.decode(new byte[]{}, 51))
                    .put(StringDecoder.decode(new byte[]{}, 117), true).
                            put(Decoder.decode(new byte[]{}, 38), error_code).
                            put(StringDecoder.decode(new byte[]{}, 39), false).
                            put(Decoder.decode(new byte[]{}, 240), params);

            reportCallback.apply(ArgsBuilder.create().setAction(29).setReturnType(Void.class).
                    setParams(0, builder).build());
        }
    }

    /**
     * Attaches the converted ReportTask to the cache map in place. It does nothing when sdkVersion
     * is below 4400, when either argument is null, or when the checked decoded entry is already
     * non-null, so an existing entry is never replaced.
     */
    public static void putListener(Map<String, Object> cacheExtra, ReportTask listener) {
        if (SdkConstants.sdkVersion < 4400) {
            return;
        }
        if (cacheExtra == null || listener == null) {
            return;
        }

        if (cacheExtra.get(StringDecoder.decode(new byte[]{}, 75)) != null) {
            return;
        }
        cacheExtra.put(Decoder.decode(new byte[]{}, 120), ListenerConverter.convert(listener));
    }


}
