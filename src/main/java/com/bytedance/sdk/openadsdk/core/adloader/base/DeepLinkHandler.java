/*
 * Opens an ad's deep link from a click and falls back to other actions when that fails.
 * handleAction first tries the entry in ItemConfigMap chosen by sourceKey, then the URL of the
 * configured AdItem, then the fallback listener or the delegate ClickHandler. Each URL attempt
 * goes through tryOpenUrl and then launchIntent, which registers a resume listener through
 * openWhenReady before starting the activity. Failures go through finishWithResult, which may ask
 * the SDK bridge to handle them once per handler. Every outcome records keys into one JSONObject
 * and sends it to MonitorReporter. The setters must be called before handleAction, because the
 * flags they set change which branch is taken.
 */
package com.bytedance.sdk.openadsdk.core.adloader.base;

import guard.strings.runtime.decoder.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.ActivityLauncher;
import com.bytedance.sdk.openadsdk.bridge.ArgsBuilder;
import com.bytedance.sdk.openadsdk.core.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.CacheHolder;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.action.click.handler.ClickHandler;
import com.bytedance.sdk.openadsdk.core.webpage.launch.dispatch.activity.WebPageLauncher;
import com.bytedance.sdk.openadsdk.core.config.remote.SettingsLoader;
import com.bytedance.sdk.openadsdk.core.device.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.device.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.ParamBuilder;
import com.bytedance.sdk.openadsdk.core.device.UrlParamUtils;
import com.bytedance.sdk.openadsdk.core.download.fallback.FallbackListener;
import com.bytedance.sdk.openadsdk.core.live.check.LiveLinkChecker;
import com.bytedance.sdk.openadsdk.core.monitor.MonitorReporter;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.EventRecorder;
import com.bytedance.sdk.openadsdk.core.settings.AdItem;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AuthInfo;
import com.bytedance.sdk.openadsdk.core.settings.ItemConfigMap;
import com.bytedance.sdk.openadsdk.core.settings.VideoConfig;
import com.bytedance.sdk.openadsdk.core.video.player.VideoController;
import com.guard.text.decoder.TextDecoder;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

public class DeepLinkHandler implements ClickHandler {
    /**
     * Handler used when no deep link or URL can be opened, or when verification is on and the URL
     * attempt did not succeed; it may be null.
     */
    private ClickHandler delegate;
    private AdInfo2 adModel;
    private String logTag;
    /**
     * Key into ItemConfigMap for this ad. While it is unset or empty, handleDeepLink skips
     * straight to the AdItem URL path.
     */
    private String sourceKey;
    private Context context;
    private AdItem config;

    private boolean autoOpen;
    /**
     * When true, finishWithResult skips its final throwable report.
     */
    private boolean suppressReport;
    /**
     * Turns on the bridge verification path in launchIntent, finishWithResult and handleAction,
     * and blocks the level-2 fallback.
     */
    private boolean needsVerify;
    /**
     * Set by the first failure the bridge does not handle; later failures then count as handled
     * and skip the bridge call.
     */
    private boolean retried;

    /**
     * Taken from AdSdkManager once, at construction time; when it is null, invokeBridge always
     * returns false.
     */
    private Function<SparseArray<Object>, Object> bridge;
    private VideoController videoController;
    private FallbackListener fallbackListener;

    /**
     * logTag receives deepLinkType and is passed as the tag on every report. sourceKey, the
     * listeners and the flags other than autoOpen and needsVerify are left at their defaults until
     * their setters are called.
     */
    public DeepLinkHandler(ClickHandler clickHandler, AdInfo2 adModel, String deepLinkType, AdItem adItem, Context context) {
        this.autoOpen = false;
        this.needsVerify = false;
        this.delegate = clickHandler;
        this.adModel = adModel;
        this.logTag = deepLinkType;
        this.context = context;
        this.config = adItem;
        this.bridge = AdSdkManager.getInstance().getBridge();
    }

    public void setSuppressReport(boolean b) {
        this.suppressReport = b;
    }

    public void setNeedsVerify(boolean b) {
        this.needsVerify = b;
    }

    /**
     * Returns the URL unchanged when it is empty, when the model is null, when VideoConfig
     * disables this ad, when there is no AuthInfo, or when parsing or rebuilding throws. Otherwise
     * it merges the app id and key into the parsed query parameters and rebuilds the URL. Because
     * Map.put is used, existing parameters with the same names are replaced.
     */
    private String appendAuthParams(String url) {
        if (!TextUtils.isEmpty(url) && this.adModel != null) {
            if (!VideoConfig.isEnabled(this.adModel)) {
                return url;
            }
            AuthInfo authInfo = this.adModel.getAuthInfo();
            if (authInfo == null) {
                return url;
            }
            try {
                String appId = authInfo.getAppId();
                String appKey = authInfo.getAppKey();
                Map<String, String> params = UrlParamUtils.parseParams(url);
                params.put(StringDecoder.decode(new byte[]{}, 118), appId);
                params.put(TextDecoder.decode(new byte[]{}, 178), appKey);
                String result = UrlParamUtils.appendParams(url, params);
                // The cached flag is set only after a URL has been rebuilt successfully.
                CacheHolder.getInstance().putBoolean(StringDecoder.decode(new byte[]{}, 248), true);
                return result;
            } catch (Exception e) {
                return url;
            }
        }
        return url;
    }

    /**
     * Used for config type 1. It opens an in-SDK web page titled with the config value and reports
     * with it turned on. The result reflects only whether WebPageLauncher started.
     */
    private boolean openLandingPage() {
        String configValue = ItemConfigMap.getValue(this.adModel, this.sourceKey);
        WebPageLauncher webPageLauncher = new WebPageLauncher(this.adModel, this.context, this.logTag, AdSdkUtils.getTypeFromName(this.logTag));
        webPageLauncher.setReportEnabled(true);
        webPageLauncher.setPageTitle(configValue);
        webPageLauncher.setVideoController(this.videoController);
        return webPageLauncher.launch(new HashMap());
    }

    /**
     * Never returns null: a missing config becomes a fresh AdItem, so the fallback checks in
     * handleAction see an empty URL.
     */
    private AdItem getConfigOrDefault() {
        return this.config == null ? new AdItem() : this.config;
    }

    public String getUrlScheme(String url) {
        if (TextUtils.isEmpty(url)) return "";
        Uri parse = Uri.parse(url);
        if (parse == null) return "";
        if (TextUtils.isEmpty(parse.getScheme())) return "";
        return parse.getScheme().toLowerCase(Locale.US);
    }

    /**
     * Returns null when no launch was attempted (empty URL, or the intent did not start on the
     * permitted path). Otherwise it returns the launchIntent result. The extra object collects
     * diagnostics along the way, and a failure to write a key is ignored.
     */
    public Boolean tryOpenUrl(Map<String, Object> map, String url, JSONObject extra) {
        String finalUrl = appendAuthParams(url);
        if (TextUtils.isEmpty(finalUrl)) return null;
        // The AdItem key name is cleared before each attempt.
        AdItem.setKeyName((String) null);
        Uri parse = Uri.parse(finalUrl);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 108));
        intent.setData(parse);
        if (this.autoOpen) {
            AdEventReporter.reportStringValue(this.adModel, this.logTag, StringDecoder.decode(new byte[]{}, 216), getUrlScheme(finalUrl));
        }
        boolean permitted = AdSdkUtils.checkStoragePermission(this.context);
        try {
            extra.putOpt(StringDecoder.decode(new byte[]{}, 140), this.autoOpen);
            extra.putOpt(TextDecoder.decode(new byte[]{}, 110), permitted);
        } catch (Exception e) {
        }
        // When the permission check passes, the intent is first tried with startIntentNoCache. It
        // goes to the full launchIntent path, with fallback allowed, only if that succeeds.
        if (permitted) {
            boolean started = AdSdkUtils.startIntentNoCache(this.context, intent);
            try {
                extra.putOpt(StringDecoder.decode(new byte[]{}, 113), started);
            } catch (Exception e2) {
            }
            if (started) {
                return launchIntent(map, intent, true, extra);
            }
            // The start failed, so this is reported as a failure with fallback allowed and no
            // throwable, with video status 1, and null tells handleAction that nothing was opened.
            finishWithResult(map, true, (Throwable) null);
            reportStatus(1);
            return null;
        }
        // When the check fails, the live-link result and the ad URL with its file presence are
        // recorded, and the intent is launched with fallback not allowed.
        try {
            extra.putOpt(StringDecoder.decode(new byte[]{}, 251), LiveLinkChecker.isLiveLink(finalUrl));
            String adUrl = AdSdkUtils.getAdUrlFromExtra(this.adModel);
            if (adUrl != null && adUrl.length() > 0) {
                extra.putOpt(TextDecoder.decode(new byte[]{}, 59), AdSdkUtils.isFilePresent(adUrl));
            }
            extra.putOpt(TextDecoder.decode(new byte[]{}, 16), adUrl);
        } catch (Throwable th) {
        }
        return launchIntent(map, intent, false, extra);
    }

    /**
     * Needs a model, a context and an intent; otherwise it does nothing. The message uses a fixed
     * text when the app name is missing, and a prefix followed by the name otherwise. Only the yes
     * button acts: it reports the tap and relaunches the same intent, recording the event with
     * auto-open false.
     */
    private void showConfirmDialog(Intent intent) {
        if (this.adModel != null && this.context != null && intent != null) {
            String name = this.adModel.getAdMaterial() != null ? this.adModel.getAdMaterial().getAppName() : "";
            String message = TextUtils.isEmpty(name) ? TextDecoder.decode(new byte[]{}, 148) : TextDecoder.decode(new byte[]{}, 5) + name;
            String curSlotId = this.adModel.getSlotId();
            AdClickHandler.showConfirmDialog(this.context, curSlotId, name, message, TextDecoder.decode(new byte[]{}, 218), StringDecoder.decode(new byte[]{}, 53), new AdClickHandler.DialogCallback() {
                @Override
                public void onDialogBtnYes() {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put(TextDecoder.decode(new byte[]{}, 223), TextDecoder.decode(new byte[]{}, 82));
                    AdEventReporter.reportWithDeviceInfo(DeepLinkHandler.this.adModel, DeepLinkHandler.this.logTag, TextDecoder.decode(new byte[]{}, 5), hashMap);
                    ActivityLauncher.launchActivity(DeepLinkHandler.this.context, intent, new ActivityLauncher.LaunchCallback() {
                        @Override
                        public void onLaunched() {
                            EventRecorder.getInstance().reportEvent(DeepLinkHandler.this.adModel, DeepLinkHandler.this.logTag, false);
                            AdEventReporter.reportThrowable(DeepLinkHandler.this.adModel, DeepLinkHandler.this.logTag, TextDecoder.decode(new byte[]{}, 136), (Throwable) null);
                        }

                        @Override
                        public void onError(Throwable th) {
                            AdEventReporter.reportThrowable(DeepLinkHandler.this.adModel, DeepLinkHandler.this.logTag, StringDecoder.decode(new byte[]{}, 214), th);
                        }
                    }, TextUtils.equals(StringDecoder.decode(new byte[]{}, 255),
                            StringDecoder.decode(new byte[]{}, 105)));
                }

                @Override
                public void onDialogBtnNo() {
                }

                @Override
                public void onDialogCancel() {
                }
            });
        }
    }

    /**
     * Returns null when sourceKey is empty or has no value in ItemConfigMap. Config type 1 opens
     * the landing page, and any other type treats the config value as a URL for tryOpenUrl, with
     * an empty map rather than the caller's map. The type and the result are recorded only when an
     * attempt was made.
     */
    private Boolean handleDeepLink(JSONObject extra) {
        try {
            extra.putOpt(TextDecoder.decode(new byte[]{}, 149), this.sourceKey);
        } catch (JSONException e) {
        }
        if (TextUtils.isEmpty(this.sourceKey)) return null;
        if (!ItemConfigMap.hasValue(this.adModel, this.sourceKey)) return null;
        int curConfigType = ItemConfigMap.getType(this.adModel, this.sourceKey);
        Boolean bool;
        if (curConfigType == 1) {
            bool = openLandingPage();
        } else {
            String curConfigValue = ItemConfigMap.getValue(this.adModel, this.sourceKey);
            bool = tryOpenUrl(new HashMap(), curConfigValue, extra);
        }
        try {
            extra.putOpt(StringDecoder.decode(new byte[]{}, 160), curConfigType);
            extra.putOpt(StringDecoder.decode(new byte[]{}, 49), bool);
        } catch (JSONException e2) {
        }
        return bool;
    }

    /**
     * Flags are added and the resume listener is registered before the launch, so a return to the
     * app soon after can offer the confirm dialog. With needsVerify on, the bridge is asked first
     * and the device-info report is sent only when the bridge declines. Without it, a different
     * device-info report is always sent.
     */
    private Boolean launchIntent(Map<String, Object> map, Intent intent, boolean fallbackAllowed, JSONObject extra) {
        AdSdkUtils.addIntentFlags(intent);
        openWhenReady(intent);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decode(new byte[]{}, 34), StringDecoder.decode(new byte[]{}, 33));
        if (this.needsVerify) {
            boolean bridgeHandled = invokeBridge(this.logTag, StringDecoder.decode(new byte[]{}, 51), this.adModel, map);
            if (!bridgeHandled) {
                AdEventReporter.reportWithDeviceInfo(this.adModel, this.logTag, TextDecoder.decode(new byte[]{}, 113), hashMap);
            }
            try {
                extra.putOpt(TextDecoder.decode(new byte[]{}, 196), bridgeHandled);
            } catch (JSONException e) {
            }
        } else {
            AdEventReporter.reportWithDeviceInfo(this.adModel, this.logTag, TextDecoder.decode(new byte[]{}, 232), hashMap);
        }
        // The result is true only if onLaunched has run by the time launchActivity returns. If the
        // callback comes later, or onError runs, this method returns false.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        ActivityLauncher.launchActivity(this.context, intent, new ActivityLauncher.LaunchCallback() {
            @Override
            public void onLaunched() {
                atomicBoolean.set(true);
                if (DeepLinkHandler.this.autoOpen) {
                    AdEventReporter.reportThrowable(DeepLinkHandler.this.adModel, DeepLinkHandler.this.logTag, StringDecoder.decode(new byte[]{}, 73), (Throwable) null);
                    AdEventReporter.reportThrowable(DeepLinkHandler.this.adModel, DeepLinkHandler.this.logTag, TextDecoder.decode(new byte[]{}, 114), (Throwable) null);
                } else {
                    AdEventReporter.reportThrowable(DeepLinkHandler.this.adModel, DeepLinkHandler.this.logTag, StringDecoder.decode(new byte[]{}, 51), (Throwable) null);
                }
                EventRecorder.getInstance().reportEvent(DeepLinkHandler.this.adModel, DeepLinkHandler.this.logTag, DeepLinkHandler.this.autoOpen);
                DeepLinkHandler.this.reportStatus(0);
            }

            @Override
            public void onError(Throwable th) {
                // On error the failure goes to finishWithResult with the caller's fallbackAllowed
                // value, and video status 3 is reported.
                atomicBoolean.set(false);
                DeepLinkHandler.this.finishWithResult(map, fallbackAllowed, th);
                DeepLinkHandler.this.reportStatus(3);
            }
        }, TextUtils.equals(TextDecoder.decode(new byte[]{}, 86), StringDecoder.decode(new byte[]{}, 2)));
        return atomicBoolean.get();
    }

    /**
     * Only ads with material type 1 report a status. The codes used in this class are 0 for
     * launched, 1 for not started and 3 for a launch error.
     */
    private void reportStatus(int i) {
        if (this.adModel != null && this.adModel.getMaterialType() == 1) {
            AdEventReporter.reportVideoState(this.adModel, this.logTag, 1, 1, i, SdkConstants.isDebugEnabled());
        }
    }

    /**
     * z is the fallbackAllowed value from the launch path, and an extra report is sent only when
     * verification is on and fallback was not allowed. With verification on, the first unhandled
     * failure sets retried. Later failures then skip the bridge and also skip the device-info
     * report below.
     */
    private void finishWithResult(Map<String, Object> map, boolean z, Throwable th) {
        if (this.needsVerify && !z) {
            AdEventReporter.reportBasicEvent(this.adModel, this.logTag, StringDecoder.decode(new byte[]{}, 58));
        }
        boolean bridgeHandled = false;
        if (this.needsVerify) {
            AdEventReporter.reportBasicEvent(this.adModel, this.logTag, TextDecoder.decode(new byte[]{}, 207));
            if (this.retried || invokeBridge(this.logTag, StringDecoder.decode(new byte[]{}, 196), this.adModel, map)) {
                bridgeHandled = true;
            } else {
                this.retried = true;
            }
        }
        if (!bridgeHandled) {
            AdEventReporter.reportWithDeviceInfo(this.adModel, this.logTag, TextDecoder.decode(new byte[]{}, 145), (Map<String, Object>) null);
        }
        if (!this.suppressReport) {
            // The throwable report key depends on whether verification and auto-open are both on.
            AdEventReporter.reportThrowable(this.adModel, this.logTag, (this.needsVerify && this.autoOpen) ? TextDecoder.decode(new byte[]{}, 110) : TextDecoder.decode(new byte[]{}, 150), th);
        }
    }

    /**
     * Sends the bridge a two-slot argument list with Boolean as the return type. Slot 0 holds the
     * click tag, the web tag, the request type read from the map and the model as JSON. Only a
     * non-null Boolean true counts as handled; this needs a non-null adModel.
     */
    private boolean invokeBridge(String clickEventTag, String webTag, AdInfo2 adModel, Map<String, Object> map) {
        if (this.bridge == null) {
            return false;
        }
        int requestType = AbstractAdLoader.getRequestType(map);
        Object apply = this.bridge.apply(ArgsBuilder.create().setSize(2).setReturnType(Boolean.class).put(0, (new ParamBuilder<>()).put(StringDecoder.decode(new byte[]{}, 72), clickEventTag).put(TextDecoder.decode(new byte[]{}, 241), webTag).put(StringDecoder.decode(new byte[]{}, 143), Integer.valueOf(requestType)).put(StringDecoder.decode(new byte[]{}, 8), adModel.toJson().toString())).build());
        return apply != null && ((Boolean) apply).booleanValue();
    }

    /**
     * The timestamp is taken before any check, so the 3000 ms window starts at this call. An
     * AdItem with count 2 that is not loaded, while the cached flag is true, dispatches the ad
     * action at once and registers no listener. No listener is registered either when deep links
     * are disabled or when there is no lifecycle tracker.
     */
    public void openWhenReady(Intent intent) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adModel == null || intent == null || this.context == null) {
            return;
        }
        AdItem adItem = this.adModel.getAdItem();
        if (adItem != null && adItem.getCount() == 2 && !adItem.isLoaded()) {
            if (CacheHolder.getInstance().getBoolean(TextDecoder.decode(new byte[]{}, 141), false)) {
                AdActionHandler.dispatchAction(this.adModel, this.logTag);
                return;
            }
        }
        if (!this.adModel.isDeepLinkEnabled()) {
            return;
        }
        ActivityLifecycleTracker lifecycleTracker = AdSdkManager.getInstance().getLifecycleTracker();
        if (lifecycleTracker == null) {
            return;
        }
        lifecycleTracker.setResumeListener(new ActivityLifecycleTracker.ResumeListener() {
            @Override
            public void onResume() {
                // Offer the confirm dialog only when resumed within 3 s of this call
                if (System.currentTimeMillis() - currentTimeMillis <= 3000) {
                    DeepLinkHandler.this.showConfirmDialog(intent);
                }
                // The listener removes itself on the first resume whether or not the dialog was
                // shown. For example, a call at t with a resume at t+2500 shows the dialog, while
                // a resume at t+4000 only clears the listener.
                if (lifecycleTracker != null) {
                    lifecycleTracker.clearResumeListener();
                }
            }
        });
    }

    public void setAutoOpen(boolean autoOpen) {
        this.autoOpen = autoOpen;
    }

    /**
     * Three stages, in order: the sourceKey config, then the AdItem URL, then the fallback
     * listener or the delegate. Each exit writes its own marker key plus the creative, log and
     * request ids, and sends one monitor event. A Throwable is recorded the same way and then
     * rethrown.
     */
    @Override
    public boolean handleAction(Map<String, Object> map) {
        JSONObject extra = new JSONObject();
        try {
            Boolean handleDeepLink = handleDeepLink(extra);
            if (handleDeepLink == null || !handleDeepLink.booleanValue()) {
                AdItem configOrDefault = getConfigOrDefault();
                if (configOrDefault == null) {
                    configOrDefault = this.adModel.getAdItem();
                }
                // With no URL to try, the outcome is whatever the delegate returns, or false when
                // there is none.
                if (configOrDefault == null || TextUtils.isEmpty(configOrDefault.getUrl())) {
                    try {
                        extra.putOpt(TextDecoder.decode(new byte[]{}, 72), true);
                    } catch (Exception e) {
                    }
                    boolean delegated = this.delegate != null && this.delegate.handleAction(map);
                    try {
                        extra.putOpt(TextDecoder.decode(new byte[]{}, 93), true);
                        extra.putOpt(TextDecoder.decode(new byte[]{}, 40), this.adModel.getCreativeId());
                        extra.putOpt(TextDecoder.decode(new byte[]{}, 8), this.adModel.getLogId());
                        extra.putOpt(TextDecoder.decode(new byte[]{}, 104), this.adModel.getRequestId());
                    } catch (Exception e2) {
                    }
                    MonitorReporter.getInstance().reportEventJson(StringDecoder.decode(new byte[]{}, 121), TextDecoder.decode(new byte[]{}, 144), 0, extra);
                    return delegated;
                } else {
                    String url = configOrDefault.getUrl();
                    Boolean tryOpenUrl = tryOpenUrl(map, url, extra);
                    try {
                        extra.putOpt(StringDecoder.decode(new byte[]{}, 8), tryOpenUrl);
                        extra.putOpt(TextDecoder.decode(new byte[]{}, 195), url);
                    } catch (Exception e3) {
                    }
                    // The fallback listener is used only for level 2, when a listener is set,
                    // verification is off and the URL attempt did not return true. The click then
                    // counts as handled even though the URL did not open.
                    if (!(configOrDefault.getLevel() != 2 || this.fallbackListener == null || this.needsVerify || (tryOpenUrl != null && tryOpenUrl.booleanValue()))) {
                        this.fallbackListener.setHandled(false);
                        this.fallbackListener.onFallback(this.adModel, SettingsLoader.readBoolean(map));
                        try {
                            extra.putOpt(TextDecoder.decode(new byte[]{}, 145), true);
                            extra.putOpt(TextDecoder.decode(new byte[]{}, 4), this.adModel.getCreativeId());
                            extra.putOpt(TextDecoder.decode(new byte[]{}, 62), this.adModel.getLogId());
                            extra.putOpt(TextDecoder.decode(new byte[]{}, 29), this.adModel.getRequestId());
                        } catch (Exception e4) {
                        }
                        MonitorReporter.getInstance().reportEventJson(StringDecoder.decode(new byte[]{}, 156), TextDecoder.decode(new byte[]{}, 18), 0, extra);
                        return true;
                    } else if (tryOpenUrl != null && !this.needsVerify) {
                        try {
                            extra.putOpt(StringDecoder.decode(new byte[]{}, 187), true);
                            extra.putOpt(StringDecoder.decode(new byte[]{}, 25), this.adModel.getCreativeId());
                            extra.putOpt(TextDecoder.decode(new byte[]{}, 31), this.adModel.getLogId());
                            extra.putOpt(TextDecoder.decode(new byte[]{}, 143), this.adModel.getRequestId());
                        } catch (Exception e4) {
                        }
                        MonitorReporter.getInstance().reportEventJson(TextDecoder.decode(new byte[]{}, 165), StringDecoder.decode(new byte[]{}, 76), 0, extra);
                        return tryOpenUrl.booleanValue();
                    } else if (this.needsVerify && (tryOpenUrl == null || !tryOpenUrl.booleanValue())) {
                        try {
                            extra.putOpt(TextDecoder.decode(new byte[]{}, 35), true);
                            extra.putOpt(TextDecoder.decode(new byte[]{}, 162), this.adModel.getCreativeId());
                            extra.putOpt(StringDecoder.decode(new byte[]{}, 199), this.adModel.getLogId());
                            extra.putOpt(TextDecoder.decode(new byte[]{}, 222), this.adModel.getRequestId());
                        } catch (Exception e5) {
                        }
                        MonitorReporter.getInstance().reportEventJson(StringDecoder.decode(new byte[]{}, 234), TextDecoder.decode(new byte[]{}, 107), 0, extra);
                        return this.delegate != null && this.delegate.handleAction(map);
                    } else {
                        try {
                            extra.putOpt(TextDecoder.decode(new byte[]{}, 176), true);
                            extra.putOpt(StringDecoder.decode(new byte[]{}, 208), this.adModel.getCreativeId());
                            extra.putOpt(TextDecoder.decode(new byte[]{}, 12), this.adModel.getLogId());
                            extra.putOpt(TextDecoder.decode(new byte[]{}, 94), this.adModel.getRequestId());
                        } catch (Exception e6) {
                        }
                        MonitorReporter.getInstance().reportEventJson(StringDecoder.decode(new byte[]{}, 124), TextDecoder.decode(new byte[]{}, 143), 0, extra);
                        return false;
                    }
                }
            } else {
                try {
                    extra.putOpt(StringDecoder.decode(new byte[]{}, 174), true);
                } catch (Exception e8) {
                }
                try {
                    extra.putOpt(StringDecoder.decode(new byte[]{}, 63), true);
                    extra.putOpt(TextDecoder.decode(new byte[]{}, 121), this.adModel.getCreativeId());
                    extra.putOpt(TextDecoder.decode(new byte[]{}, 156), this.adModel.getLogId());
                    extra.putOpt(TextDecoder.decode(new byte[]{}, 13), this.adModel.getRequestId());
                } catch (Exception e9) {
                }
                MonitorReporter.getInstance().reportEventJson(StringDecoder.decode(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 249), 0, extra);
                return true;
            }
        } catch (Throwable th) {
            try {
                extra.putOpt(TextDecoder.decode(new byte[]{}, 221), true);
                extra.putOpt(StringDecoder.decode(new byte[]{}, 59), this.adModel.getCreativeId());
                extra.putOpt(StringDecoder.decode(new byte[]{}, 157), this.adModel.getLogId());
                extra.putOpt(StringDecoder.decode(new byte[]{}, 249), this.adModel.getRequestId());
            } catch (Exception e9) {
            }
            MonitorReporter.getInstance().reportEventJson(TextDecoder.decode(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 86), 0, extra);
            throw th;
        }
    }

    public void setVideoController(VideoController videoController) {
        this.videoController = videoController;
    }

    public void setFallbackListener(FallbackListener fallbackListener) {
        this.fallbackListener = fallbackListener;
    }

    /**
     * Must be set before handleAction for the ItemConfigMap stage to run.
     */
    public void setSourceKey(String keyName) {
        this.sourceKey = keyName;
    }
}
