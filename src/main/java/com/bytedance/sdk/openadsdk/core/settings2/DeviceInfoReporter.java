/*
 * Collects device, app and SDK state into a JSON payload, posts it to the ad backend and applies
 * the configuration that comes back. One instance, created through getInstance, runs as a
 * NamedTask. Its run method checks the context, app id and switch state, builds the payload with
 * buildReportInfo and enqueues the request. A successful response is passed to the ConfigSource,
 * plugin cache, switch config and settings loader, while failures clear the config and activity
 * flags. reportWithThrottle limits how often the static last-report time advances. The main
 * process broadcasts that time, and ConfigSyncReceiver writes received times back into the shared
 * AtomicLong.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.component.client.HttpResponse;
import com.bytedance.sdk.component.network.callback.ResponseCallback;
import com.bytedance.sdk.component.fetch.BaseLoader;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.bytedance.sdk.openadsdk.bridge.ReportBridge;
import com.bytedance.sdk.openadsdk.core.ActivityFlags;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.AppInfoProvider;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.device.AdInfoHelper;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.device.JsonRequest;
import com.bytedance.sdk.openadsdk.core.device.RequestClient;
import com.bytedance.sdk.openadsdk.core.download.AdDownloadUtils;
import com.bytedance.sdk.openadsdk.core.feature.SwitchConfig;
import com.bytedance.sdk.openadsdk.core.devicereport.PluginCache;
import com.bytedance.sdk.openadsdk.core.helper.DelayedTask;
import com.bytedance.sdk.openadsdk.core.helper.StatusProvider;
import com.bytedance.sdk.openadsdk.core.settings4.AdSettingsLoader;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.core.network.AdManager;
import com.bytedance.sdk.openadsdk.core.pitaya.ConfigProvider;
import com.bytedance.sdk.openadsdk.core.settings3.ResponseCache;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter;
import com.bytedance.sdk.openadsdk.util.SettingsJsonUtils;
import com.strings.codec.runtime.StringDecoder;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import textcodec.core.decode.bytes.impl.ByteStringDecoder;

/**
 * 设备的信息上报
 */
public class DeviceInfoReporter extends NamedTask {

    /**
     * Process-wide flag read by isEnabled and isSdkEnabled. run sets it to true after a successful
     * config apply, and volatile makes that write visible to other threads without locking.
     */
    private static volatile boolean sdkEnabled = false;

    /**
     * Singleton holder. It must be volatile for the double-checked locking in getInstance to
     * publish a fully built instance, and it keeps a Context, which the lint suppression covers.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile DeviceInfoReporter instance;
    /**
     * Millisecond time of the last recorded report, shared by reportWithThrottle and
     * ConfigSyncReceiver. It starts at 0, so the first non-delayed throttle check passes.
     */
    private static final AtomicLong lastReportTime = new AtomicLong(0);

    private static boolean reportEnabled = true;

    /**
     * Receives config save, apply and clear calls. A null constructor argument is replaced with
     * AppContextHolder.getConfigSource().
     */
    private final ConfigSource fallbackHandler;
    private final Context context;

    /**
     * The delayed throttle step waiting on the ThreadPool handler, or null when none is queued.
     * While it is set, further delayed calls are dropped with a warning.
     */
    private volatile Runnable pendingRunnable;

    /**
     * Private, so instances come only through getInstance. The receiver is registered only in the
     * main process, guarded by the getAppIdentifier permission and delivered on the ThreadPool
     * handler. Any registration failure is swallowed, so construction still completes.
     */
    private DeviceInfoReporter(ConfigSource fallbackHandler) {
        super(ByteStringDecoder.decode(new byte[]{},132));
        this.fallbackHandler = fallbackHandler != null ? fallbackHandler : AppContextHolder.getConfigSource();
        context = AppContextHolder.getContext();
        if (MultiProcessHelper.isMainProcess()) {
            try {
                IntentFilter filter = new IntentFilter(ByteStringDecoder.decode(new byte[]{},8));
                context.registerReceiver(new ConfigSyncReceiver(), filter, AdSdkUtils.getAppIdentifier(), ThreadPool.getHandler());
            } catch (Throwable e) {
            }
        }
    }

    /**
     * run and reportWithThrottle both return early when this is true. A null id and an empty id
     * are treated alike.
     */
    private boolean isAppIdEmpty() {
        return TextUtils.isEmpty(AdSdkManager.getInstance().getAppId());
    }

    public static boolean isEnabled() {
        return sdkEnabled;
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setEnabled(boolean enabled) {
        sdkEnabled = enabled;
        return enabled;
    }

    public static boolean isSdkEnabled() {
        return sdkEnabled;
    }

    /**
     * 构建上报信息
     */
    public JSONObject buildReportInfo() {
        // Every put sits inside one try that catches Throwable. A failure midway returns the
        // object holding only the fields added before it, and never throws.
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put(StringDecoder.decode(new byte[]{-71,-55},170), DeviceInfo.getNetworkTypeCode());
            deviceInfo.put(StringDecoder.decode(new byte[]{},147), DeviceInfo.getIpv6Address());
            deviceInfo.put(StringDecoder.decode(new byte[]{},126), AdInfoHelper.getIdentifier(false));
            deviceInfo.put(StringDecoder.decode(new byte[]{},203), AppInfoProvider.getAppInfo());

            deviceInfo.put(ByteStringDecoder.decode(new byte[]{},254), ContextUtils.getContextTag(context));
            deviceInfo.put(ByteStringDecoder.decode(new byte[]{},87), 1);
            deviceInfo.put(ByteStringDecoder.decode(new byte[]{},6), 0);
            deviceInfo.put(ByteStringDecoder.decode(new byte[]{},186), Build.VERSION.SDK_INT);
            deviceInfo.put(ByteStringDecoder.decode(new byte[]{},206), String.valueOf(Build.VERSION.RELEASE));
            deviceInfo.put(StringDecoder.decode(new byte[]{},197), SdkConstants.appKey);
            deviceInfo.put(StringDecoder.decode(new byte[]{},203), ByteStringDecoder.decode(new byte[]{},38));
            deviceInfo.put(ByteStringDecoder.decode(new byte[]{},146), SdkConstants.isDebugMode());
            deviceInfo.put(StringDecoder.decode(new byte[]{},130), true);
            deviceInfo.put(StringDecoder.decode(new byte[]{},14), StatusProvider.getStatus());
            deviceInfo.put(ByteStringDecoder.decode(new byte[]{},199), AdDownloadUtils.getDownloadState());
            deviceInfo.put(ByteStringDecoder.decode(new byte[]{},58), AdSdkUtils.getPackageName2());
            boolean downloadAllowed = AdSdkUtils.isDownloadAllowed();
            // Download permission is sent as 1 when allowed and 2 otherwise, not as a boolean.
            deviceInfo.put(ByteStringDecoder.decode(new byte[]{},60), downloadAllowed ? 1 : 2);
            deviceInfo.put(ByteStringDecoder.decode(new byte[]{},27), AdSdkUtils.getVersionName());
            deviceInfo.put(StringDecoder.decode(new byte[]{},18), AdSdkUtils.getVersionCode());
            String manufacturer = Build.MANUFACTURER;
            deviceInfo.put(ByteStringDecoder.decode(new byte[]{},230), manufacturer);
            deviceInfo.put(StringDecoder.decode(new byte[]{},155), AdSdkManager.getInstance().getAppId());
            // Seconds, not milliseconds: 12,345,678 ms becomes 12,345. The same value feeds the
            // signature below, so the two fields agree.
            long timestamp = System.currentTimeMillis() / 1000;
            deviceInfo.put(StringDecoder.decode(new byte[]{},2), timestamp);
            // The signature input is app id, then the seconds timestamp, then the app key; app id
            // "a", time 12345 and key "k" give "a12345k". A null app id gives an empty input,
            // which is still hashed.
            String sign = AdSdkManager.getInstance().getAppId() != null
                    ? AdSdkManager.getInstance().getAppId() + String.valueOf(timestamp) + SdkConstants.appKey : "";
            deviceInfo.put(StringDecoder.decode(new byte[]{},147), HashUtils.encode(sign));
            LogUtils.logInfo(ByteStringDecoder.decode(new byte[]{},182), StringDecoder.decode(new byte[]{},49) + AdSdkUtils.getVersionName() + ByteStringDecoder.decode(new byte[]{},130) + manufacturer);
            deviceInfo.put(StringDecoder.decode(new byte[]{},247), DeviceInfo.getExtraDeviceInfo());
            deviceInfo.put(StringDecoder.decode(new byte[]{},86), SdkConstants.sdkVersion);
            deviceInfo.put(ByteStringDecoder.decode(new byte[]{},68), AdSettings.getInstance().getValue());
            deviceInfo.put(StringDecoder.decode(new byte[]{},18), AdSdkManager.getInstance().getExtraInfo());
            SettingsJsonUtils.putDisplayMetrics(deviceInfo);
            SettingsJsonUtils.putHashedId(deviceInfo);
            deviceInfo.put(StringDecoder.decode(new byte[]{},181), SdkConstants.getAppId());
            // The cached config, annotated with per-key switch states, is attached only in debug
            // mode.
            if (SdkConstants.isDebugMode()) {
                deviceInfo.put(StringDecoder.decode(new byte[]{},216), buildCachedConfig());
            }
            deviceInfo.put(StringDecoder.decode(new byte[]{},243), AppInfoProvider.getDeviceBrand());
            deviceInfo.put(StringDecoder.decode(new byte[]{},95), 1);
            // Takes the first entry of Build.SUPPORTED_ABIS, which Android orders by preference.
            deviceInfo.put(ByteStringDecoder.decode(new byte[]{},85), Build.SUPPORTED_ABIS[0]);

            String userId = AdSdkManager.getInstance().getUserId();
            // A null or empty user id leaves the field out instead of sending an empty value.
            if (!TextUtils.isEmpty(userId)) {
                deviceInfo.put(ByteStringDecoder.decode(new byte[]{},96), userId);
            }
            long configVersion = AppContextHolder.getConfigSource().getLongValue();
            // Only positive config versions are sent; 0 or a negative value leaves the field out.
            if (configVersion > 0) {
                deviceInfo.put(StringDecoder.decode(new byte[]{},6), configVersion);
            }
            JSONObject extraConfig = AppContextHolder.getConfigSource().getExtraJson();
            if (extraConfig != null) {
                deviceInfo.put(ByteStringDecoder.decode(new byte[]{},105), extraConfig);
            }
            // The inner try keeps a NumberFormatException from the ConfigProvider value from
            // aborting the payload. In that case -1 is stored under a separate key instead.
            try {
                ConfigProvider configProvider = ConfigProvider.getInstance();
                String configKey = ByteStringDecoder.decode(new byte[]{105, 117, 43, 98, 47, 53, 84, 80, 106, 48, 85, 82, 71, 65, 61, 61, 10}, 55);
                double configValue = Double.parseDouble(configProvider.getValue(configKey,
                        ByteStringDecoder.decode(new byte[]{52, 112, 118, 116, 104, 101, 43, 48, 121, 65, 66, 73, 101, 122, 47, 72, 52, 57, 122, 98, 10}, 28)));
                deviceInfo.put(StringDecoder.decode(new byte[]{},123), configValue);
            } catch (NumberFormatException e) {
                deviceInfo.put(ByteStringDecoder.decode(new byte[]{},145), -1);
            }
            deviceInfo.put(StringDecoder.decode(new byte[]{},82), AdSdkManager.getInstance().isTestMode() ? 1 : 0);
        } catch (Throwable ignored) {
        }
        return deviceInfo;
    }

    /**
     * Returns the manager's cached config, or a new empty object when there is none. For each
     * non-empty key whose value is a JSONObject, it writes that key's state from
     * SwitchConfig.getStateByName into the object. Non-object values are left as they are, and a
     * put failure is logged before moving on to the next key.
     */
    private static JSONObject buildCachedConfig() {
        JSONObject cachedConfig = AdSdkManager.getInstance().getCachedConfig();
        if (cachedConfig == null) {
            cachedConfig = new JSONObject();
        } else {
            Iterator<String> keys = cachedConfig.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!TextUtils.isEmpty(key)) {
                    JSONObject config = cachedConfig.optJSONObject(key);
                    if (config != null) {
                        try {
                            SwitchConfig switchConfig = AdSdkManager.getInstance().getSwitchConfig();
                            config.put(ByteStringDecoder.decode(new byte[]{},43), switchConfig.getStateByName(key));
                        } catch (JSONException e) {
                            LogUtils.logException(e);
                        }
                    }
                }
            }
        }
        return cachedConfig;
    }

    /**
     * Uses the non-delayed path, so it records a report only when at least 600,000 ms have passed
     * since the last one.
     */
    public void forceReport() {
        reportWithThrottle(false);
    }

    /**
     * The guards run in order. An unusable context clears the stored config and stops, and a
     * missing app id stops silently. When AdSwitchChecker reports enabled, the request goes ahead
     * only if ActivityFlags.skipFlag is set.
     */
    @Override
    public void run() {
        if (!ContextUtils.isAvailable(context)) {
            try {
                fallbackHandler.clearConfig();
            } catch (Throwable ignored) {
            }
            return;
        }
        if (isAppIdEmpty()) {
            return;
        }
        boolean switchOn = AdSwitchChecker.isEnabled();
        if (switchOn && !ActivityFlags.skipFlag) {
            return;
        }
        // The payload is built once, then both posted and passed to ReportBridge.reportAction. The
        // URL starts from the request config base and is replaced by AdSdkUtils.getUrlWithParams
        // after ReportBridge.applyRemoteOverrides.
        JSONObject reportInfo = buildReportInfo();
        JsonRequest request = new JsonRequest(AdManager.getInstance().getRequestConfig().getBaseUrl());
        request.setUrl(ReportBridge.applyRemoteOverrides(request, AdSdkUtils.getUrlWithParams(StringDecoder.decode(new byte[]{},240))));
        request.setHeader(StringDecoder.decode(new byte[]{},79), AdSdkUtils.getUserAgentOrLoad());
        request.postJsonSecondary(reportInfo, ByteStringDecoder.decode(new byte[]{},79));
        ReportBridge.reportAction(reportInfo, 1);
        // A successful, parseable response applies the config. A null or unsuccessful response,
        // and any IOException, clear the config and ActivityFlags. A parsed body that is null
        // returns without clearing anything.
        request.enqueue(new ResponseCallback() {
            @Override
            public void onResponse(BaseLoader client, HttpResponse response) {
                if (response != null && response.isSuccessful()) {
                    Pair pair;
                    try {
                        // Parse and cast failures each report to AdEventReporter under their own
                        // tag and return without clearing the config.
                        pair = ResponseCache.parseNetworkResponse(response, ByteStringDecoder.decode(new byte[]{},155), false);
                    } catch (Throwable throwable) {
                        AdEventReporter.getInstance().reportError(ByteStringDecoder.decode(new byte[]{},157), throwable);
                        return;
                    }
                    JSONObject json;
                    try {
                        json = (JSONObject) pair.second;
                    } catch (Throwable throwable) {
                        AdEventReporter.getInstance().reportError(ByteStringDecoder.decode(new byte[]{},125), throwable);
                        return;
                    }
                    if (json == null) {
                        return;
                    }
                    try {
                        // When the response switch state is not 1, the remaining steps return
                        // early, including saving and applying the config. Exceptions thrown here
                        // are swallowed, and processing continues.
                        boolean enabled = handleResponse(json);
                        if (!enabled) {
                            LogUtils.logWarn(ByteStringDecoder.decode(new byte[]{},26), StringDecoder.decode(new byte[]{},193));
                            return;
                        }
                    } catch (Throwable ignored) {
                    }
                    // The raw response is saved through the handler only when
                    // SdkConstants.debugEnabled is set.
                    if (SdkConstants.debugEnabled) {
                        fallbackHandler.saveConfig(json);
                    }
                    // Plugin updates run in a DelayedTask at priority 5. A top-level array and an
                    // array nested inside the config object are each passed to PluginCache, in
                    // that order, when present.
                    new DelayedTask(ByteStringDecoder.decode(new byte[]{},106)).withPriority(5).execute(new Runnable() {
                        @Override
                        public void run() {
                            JSONArray pluginList = json.optJSONArray(StringDecoder.decode(new byte[]{},142));
                            if (pluginList != null) {
                                PluginCache.getInstance().updatePlugins(pluginList);
                            }
                            JSONObject config = json.optJSONObject(StringDecoder.decode(new byte[]{},155));
                            if (config != null) {
                                JSONArray configPlugins = config.optJSONArray(StringDecoder.decode(new byte[]{},210));
                                if (configPlugins != null) {
                                    PluginCache.getInstance().updatePlugins(configPlugins);
                                }
                            }
                        }
                    });
                    // If applyConfig throws, the flag reset, enabling, switch refresh and settings
                    // load are all skipped. The stack trace is then reported as JSON.
                    try {
                        fallbackHandler.applyConfig(json);
                        ActivityFlags.resetFlags();
                        if (!isSdkEnabled()) {
                            setEnabled(true);
                        }
                        AdSdkManager.getInstance().getSwitchConfig().applyRemoteConfig();
                        AdSettingsLoader.loadSettings();
                    } catch (Throwable throwable) {
                        AdEventReporter.getInstance().reportErrorDetail(StringDecoder.decode(new byte[]{},42), stackTraceToJson(throwable), throwable);
                    }
                    // Runs whether or not the apply steps above succeeded.
                    AdEventReporter.getInstance().reportUserSettings();
                    // Only the main process sends the refresh broadcast, the same process where
                    // ConfigSyncReceiver is registered.
                    if (MultiProcessHelper.isMainProcess()) {
                        sendRefreshBroadcast();
                    }
                    ReportBridge.reportEvent(json, 1);
                    return;
                }
                // Reached for a null or unsuccessful response. Failures while clearing are
                // ignored, so ActivityFlags.clearFlags still runs.
                try {
                    fallbackHandler.clearConfig();
                    AppContextHolder.getConfigSource().onLoadFailed();
                } catch (Throwable ignored) {
                }
                ActivityFlags.clearFlags();
            }

            @Override
            public void onFailure(BaseLoader client, IOException exception) {
                // Each cached config key gets a PluginCache event with code 1007 before the config
                // is cleared. A null cached config lands in the ignored catch and skips only this
                // loop.
                try {
                    Iterator<String> keys = AdSdkManager.getInstance().getCachedConfig().keys();
                    while (keys.hasNext()) {
                        PluginCache.getInstance().reportEvent(keys.next(), 1007);
                    }
                } catch (Throwable ignored) {
                }
                try {
                    fallbackHandler.clearConfig();
                    AppContextHolder.getConfigSource().onLoadFailed();
                } catch (Throwable ignored) {
                }
                ActivityFlags.clearFlags();
            }
        });
    }

    /**
     * 解析返回数据中的开关状态，状态不为 1 时返回 false，否则返回 true
     */
    private boolean handleResponse(JSONObject json) {
        // A missing switch object, or any exception, yields true, and a missing state field
        // defaults to 1. The state goes to AdSwitchChecker.setMode before the comparison, so a
        // state of 0 is recorded and then returns false.
        try {
            JSONObject sdkSwitch = json.optJSONObject(StringDecoder.decode(new byte[]{},70));
            if (sdkSwitch != null) {
                int state = sdkSwitch.optInt(StringDecoder.decode(new byte[]{},224), 1);
                AdSwitchChecker.setMode(state);
                LogUtils.logInfo(ByteStringDecoder.decode(new byte[]{},178), StringDecoder.decode(new byte[]{},36)+state);
                return state == 1;
            }
        } catch (Throwable ignored) {
        }
        return true;
    }

    /**
     * Keys are 1-based frame positions. Null frames are skipped but still use up an index, so
     * frames [a, null, c] give keys "1" and "3". A null throwable gives an empty object.
     */
    private JSONObject stackTraceToJson(Throwable e) {
        JSONObject json = new JSONObject();
        if (e == null) {
            return json;
        }
        StackTraceElement[] trace = e.getStackTrace();
        int index = 0;
        for (StackTraceElement element : trace) {
            index++;
            if (element != null) {
                try {
                    json.putOpt(String.valueOf(index), element.toString());
                } catch (JSONException ignored) {
                }
            }
        }
        return json;
    }

    /**
     * Sends extra value 2, which ConfigSyncReceiver treats as a request to clear the config. The
     * broadcast is limited to the getPackageName2 package and needs a permission built from that
     * package name plus a suffix. Nothing is sent when the app context is null, and send failures
     * are swallowed.
     */
    public static void sendRefreshBroadcast() {
        if (AppContextHolder.getContext() != null) {
            try {
                Intent intent = new Intent();
                intent.setPackage(AdSdkUtils.getPackageName2());
                intent.setAction(StringDecoder.decode(new byte[]{},89));
                intent.putExtra(ByteStringDecoder.decode(new byte[]{},190), 2);
                AppContextHolder.getContext().sendBroadcast(intent, AdSdkUtils.getPackageName2() + ByteStringDecoder.decode(new byte[]{},17));
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Handles the broadcasts this class sends. Action 1 carries a report time that replaces
     * lastReportTime, and action 2 clears the config through the outer instance's handler. A
     * missing action reads as -1 and, like any other value, is ignored.
     */
    public class ConfigSyncReceiver extends BroadcastReceiver {
        private ConfigSyncReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            LogUtils.logInfo(StringDecoder.decode(new byte[]{},219), StringDecoder.decode(new byte[]{},250));
            int action = intent.getIntExtra(StringDecoder.decode(new byte[]{},61), -1);
            if (action == 1) {
                long updateTime = intent.getLongExtra(ByteStringDecoder.decode(new byte[]{},29), -1);
                // A missing (-1) or non-positive time leaves the current value unchanged.
                if (updateTime > 0) {
                    getLastReportTime().set(updateTime);
                }
                return;
            }
            try {
                if (action == 2 && getFallbackHandler(DeviceInfoReporter.this) != null) {
                    getFallbackHandler(DeviceInfoReporter.this).clearConfig();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Stores the time, broadcasts it from the main process and passes this task with 10 to
     * MonitoredThread.setPriority. It does not call run itself.
     */
    private void updateLastReport(long time) {
        lastReportTime.set(time);
        if (MultiProcessHelper.isMainProcess()) {
            sendTimeBroadcast(time);
        }
        MonitoredThread.setPriority(this, 10);
    }

    /**
     * 辅助设备信息上报
     */
    public void reportWithThrottle(boolean delayed) {
        // Delayed calls allow one record per 60,000 ms window and queue the rest; non-delayed
        // calls record only after 600,000 ms. Every exception is swallowed.
        try {
            if (isAppIdEmpty()) {
                return;
            }
            long now = System.currentTimeMillis();
            if (delayed) {
                if (pendingRunnable != null) {
                    LogUtils.logWarn(StringDecoder.decode(new byte[]{},87), StringDecoder.decode(new byte[]{},133));
                    return;
                }
                // Last report at 1,000,000 and now at 1,030,000 give a delay of 30,000, so a
                // runnable is posted for 30 seconds later. At 1,070,000 the delay is negative, and
                // the time is recorded at once.
                long delay = lastReportTime.get() + 60000 - now;
                if (delay > 0) {
                    pendingRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Clearing the field first lets the next delayed call queue again.
                            pendingRunnable = null;
                            updateLastReport(System.currentTimeMillis());
                        }
                    };
                    ThreadPool.getHandler().postDelayed(pendingRunnable, delay);
                } else {
                    pendingRunnable = null;
                    updateLastReport(now);
                }
            } else {
                // With the last time at 0, the first call passes. A second call 300,000 ms later
                // is dropped without queuing anything.
                if (now - lastReportTime.get() >= 600000) {
                    updateLastReport(now);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Gives the receiver, and any other caller, direct read and write access to the shared
     * timestamp.
     */
    public static AtomicLong getLastReportTime() {
        return lastReportTime;
    }

    /**
     * Double-checked locking. The argument matters only on the first call; later calls return the
     * existing instance and ignore it.
     */
    public static DeviceInfoReporter getInstance(ConfigSource fallbackHandler) {
        if (instance == null) {
            synchronized (DeviceInfoReporter.class) {
                if (instance == null) {
                    instance = new DeviceInfoReporter(fallbackHandler);
                }
            }
        }
        return instance;
    }

    /**
     * Static accessor the inner receiver uses to reach the outer instance's handler.
     */
    public static ConfigSource getFallbackHandler(DeviceInfoReporter reporter) {
        return reporter.fallbackHandler;
    }

    /**
     * Builds and disables six requests in sequence. An exception in one skips the rest and is
     * swallowed.
     */
    public static void clearCaches() {
        try {
            RequestClient.buildRequest(ByteStringDecoder.decode(new byte[]{},220)).disable();
            RequestClient.buildRequest(ByteStringDecoder.decode(new byte[]{},15)).disable();
            RequestClient.buildRequest(ByteStringDecoder.decode(new byte[]{},209)).disable();
            RequestClient.buildRequest(StringDecoder.decode(new byte[]{},249)).disable();
            RequestClient.buildRequest(StringDecoder.decode(new byte[]{},239)).disable();
            RequestClient.buildRequest(ByteStringDecoder.decode(new byte[]{},244)).disable();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Sends action 1 with the time, limited to the getPackageName2 package and the
     * getAppIdentifier permission the receiver is registered with. Non-positive times and a null
     * context send nothing.
     */
    public static void sendTimeBroadcast(long time) {
        if (time <= 0) {
            return;
        }
        if (AppContextHolder.getContext() != null) {
            try {
                Intent intent = new Intent();
                intent.setPackage(AdSdkUtils.getPackageName2());
                intent.setAction(StringDecoder.decode(new byte[]{},232));
                intent.putExtra(ByteStringDecoder.decode(new byte[]{},9), 1);
                intent.putExtra(ByteStringDecoder.decode(new byte[]{},229), time);
                AppContextHolder.getContext().sendBroadcast(intent, AdSdkUtils.getAppIdentifier());
            } catch (Throwable ignored) {
            }
        }
    }
}
