/*
 * Loads a JSON configuration for template rendering from a SharedPreferences cache, a network
 * request or a built-in default, and passes the object found under one key to
 * TemplateStore.shared. fetchConfig tries the cache for its key pair first; otherwise it enqueues
 * a request whose callback applies the decoded response and caches it. Failed requests go through
 * handleTimeout to loadConfig, which retries the cache and then the default. Load progress lives
 * in static fields that reportEvent reads when building each report, so startTime must be set
 * before any duration is taken. reportWithRequest reloads the config unless loadState is 2, then
 * sends a template request and reports its results with the ad.
 */
package com.bytedance.sdk.openadsdk.core.config.remote;

import guard.text.codec.runtime.OpenOptions;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.guard.strings.util.StringDecoder;
import com.bytedance.sdk.component.render.template.TemplateStore;
import com.bytedance.sdk.component.render.callback.ListenerProvider;
import com.bytedance.sdk.component.render.callback.TemplateCallback;
import com.bytedance.sdk.component.render.callback.TemplateListener;
import com.bytedance.sdk.component.render.core.TemplateHolder;
import com.bytedance.sdk.component.render.core.request.TemplateRequest;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.fetch.BaseLoader;
import com.bytedance.sdk.component.fetch.BytesRequest;
import com.bytedance.sdk.component.client.HttpResponse;
import com.bytedance.sdk.component.net.callback.ResponseCallback;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings2.AdSettings;
import com.bytedance.sdk.openadsdk.core.manager.AdManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.settings3.ResponseCache;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter2;
import com.bytedance.sdk.openadsdk.core.tt.report.ReportData;
import com.bytedance.sdk.openadsdk.core.tt.report.TaskResult;
import com.bytedance.sdk.openadsdk.executor.task.RequestTask;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsLoader {
    /**
     * Only applyConfig sets 2, and only when the template object is present. Every failure path
     * sets 3. reportWithRequest reloads whenever the value is not 2.
     */
    private static AtomicInteger loadState
            = new AtomicInteger(0); // 0-initial 2-loaded 3-failed
    /**
     * Opened once, when the class loads. readCachedConfig reads it, and the request callback
     * writes encoded responses to it, keyed by configKey.
     */
    private static SharedPreferences sharedPrefs = PluginFileLocator
            .getSharedPreferences(AppContextHolder.getContext(),
                    OpenOptions.decode(new byte[]{}, 236),
                    Context.MODE_PRIVATE);
    /**
     * Set by fetchConfig and reportWithRequest. Every loadDuration is the current time minus this
     * value, so durations count from the latest of those calls.
     */
    private static long startTime = 0;
    /**
     * -1 means no error, and reportEvent then leaves the error field out. handleTimeout sets
     * 100008 and loadConfig resets it to -1.
     */
    private static int errorCode = -1;
    private static int dataSource = -1; // 0-default 1-request 2-cache
    private static long loadDuration = 0;
    /**
     * Key under which a config is read from and written to the preferences. configSubKey tags the
     * request, and both keys go into every report.
     */
    private static String configKey;
    private static String configSubKey;

    /**
     * One failed request yields two reports: this one with code 100008, then the one from
     * loadConfig's own outcome, which carries no error code because loadConfig resets errorCode
     * first.
     */
    private static void handleTimeout() {
        errorCode = 100008;
        loadDuration = System.currentTimeMillis() - startTime;
        reportEvent(errorCode, dataSource, loadDuration);
        loadConfig();
    }

    // The download library's click entry (in no file) would take a download click's extras under the event name:
    // none is here, so no download starts and the result maps stay empty.
    public static void handle(AdInfo2 ad, Map<String, Object> result, String event, Map<String, Object> extra, String tag, Map<String, Object> out) {
    }

    public static long getLoadDuration() {
        return loadDuration;
    }

    public static String getConfigSubKey() {
        return configSubKey;
    }

    /**
     * Synchronous fallback that never touches the network. It tries the cache under the settings'
     * cached device id and token, then the default config.
     */
    private static void loadConfig() {
        errorCode = -1;
        AdSettings adSettings = AppContextHolder.getSettings();
        JSONObject config = null;
        boolean flag = false;
        if (adSettings != null) {
            String deviceId = adSettings.getCachedDeviceId();
            String szToken = adSettings.getCachedToken();
            config = readCachedConfig(deviceId, szToken);
            // An empty JSONObject counts as no config, so the default is tried instead.
            if (config != null && config.length() > 0) {
                flag = true;
                dataSource = 2;
                configKey = deviceId;
                configSubKey = szToken;
            }
        }
        if (!flag) {
            config = defaultConfig();
            if (config != null && config.length() > 0) {
                flag = true;
                dataSource = 0;
                // Only the sub key is replaced here; configKey keeps its last value, and reports
                // show it.
                configSubKey = OpenOptions.decode(new byte[]{}, 32);
            }
        }

        if (flag) {
            loadDuration = System.currentTimeMillis() - startTime;
            reportEvent(errorCode, dataSource, loadDuration);
            applyConfig(config);
        } else {
            // No applyConfig call here, so TemplateStore keeps whatever config it already had.
            loadState.set(3);
            // Reports the previously measured duration
            reportEvent(errorCode, dataSource, loadDuration);
        }
    }

    public static int getErrorCode() {
        return errorCode;
    }

    public static int getDataSource() {
        return dataSource;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static SharedPreferences getPrefs() {
        return sharedPrefs;
    }

    public static String getConfigKey() {
        return configKey;
    }

    /**
     * This setter and the ones below return the stored value; the request callback uses them to
     * restore the fields.
     */
    public static int setDataSource(final int nDataSource) {
        dataSource = nDataSource;
        return dataSource;
    }

    /**
     * Public entry to handleTimeout, called from every failing branch of the fetch callback.
     */
    public static void onTimeout() {
        handleTimeout();
    }

    public static String setConfigSubKey(final String szSettingKey) {
        configSubKey = szSettingKey;
        return szSettingKey;
    }

    public static long setLoadDuration(final long nLoadDuration) {
        loadDuration = nLoadDuration;
        return loadDuration;
    }

    /**
     * A null or empty argument falls back to the default config. Success needs the nested object
     * under the decoded key to be non-empty; otherwise the state becomes 3 and TemplateStore is
     * left untouched. For example, a response holding only other keys still ends as state 3.
     */
    private static void applyConfig(final JSONObject c) {
        JSONObject config = c;
        if (config == null || config.length() <= 0) {
            config = defaultConfig();
        }
        if (config != null && config.length() > 0) {
            JSONObject templateTypeInfo = config.optJSONObject(StringDecoder.decode(new byte[]{}, 218));
            if (templateTypeInfo != null && templateTypeInfo.length() > 0) {
                TemplateStore.shared.setConfig(templateTypeInfo);
                loadState.set(2);
            } else {
                loadState.set(3);
            }
        } else {
            loadState.set(3);
        }
    }

    public static String setConfigKey(final String szKey) {
        configKey = szKey;
        return szKey;
    }

    /**
     * Public wrapper so the anonymous callback in fetchConfig can reach the private reportEvent.
     */
    public static void reportLoad(final int nErrorCode, final int nDataSource
            , final long loadDuration) {
        reportEvent(nErrorCode, nDataSource, loadDuration);
    }

    public static void setConfig(final JSONObject c) {
        applyConfig(c);
    }

    /**
     * If either key is empty, both are replaced by constants; a non-empty key with an empty sub
     * key is replaced too.
     */
    public static void fetchConfig(String szKey, String szSubKey) {
        if (TextUtils.isEmpty(szKey) || TextUtils.isEmpty(szSubKey)) {
            szKey = OpenOptions.decode(new byte[]{}, 105);
            szSubKey = StringDecoder.decode(new byte[]{}, 9);
        }
        configKey = szKey;
        configSubKey = szSubKey;
        // Set before the cache read, so a cache hit reports only the read time.
        startTime = System.currentTimeMillis();

        // A cache hit is applied and returns without any network request.
        JSONObject cached = readCachedConfig(configKey, configSubKey);
        if (cached != null && cached.length() > 0) {
            dataSource = 2;
            loadDuration = System.currentTimeMillis() - startTime;
            reportEvent(errorCode, dataSource, loadDuration);
            applyConfig(cached);
            return;
        }
        // When no request object is available, the state becomes 3 with no report and no fallback
        // to loadConfig.
        BytesRequest bytesRequest = AdManager.getInstance().getComponents().getRequestFactory();
        if (bytesRequest != null) {
            bytesRequest.setTag(configSubKey);
            // Captured because the static key fields may change before the callback runs. The
            // callback writes these values back so its reports and its cache write use this
            // request's keys.
            final String finalSzKey = configKey;
            final String finalSzSubKey = configSubKey;
            bytesRequest.enqueue(new ResponseCallback() {
                @Override
                public void onResponse(final BaseLoader loader, final HttpResponse resp) {
                    // Set first, so every report from this callback, including those made through
                    // onTimeout, names the request as the source.
                    setDataSource(1);
                    setConfigKey(finalSzKey);
                    setConfigSubKey(finalSzSubKey);
                    try {
                        if (resp != null && resp.isSuccessful()) {
                            JSONObject responseJson = ResponseCache
                                    .decodeToJson(resp.getBodyBytes(), OpenOptions.decode(new byte[]{}, 10));
                            // Measured after the body is decoded, so the duration includes
                            // decoding.
                            setLoadDuration(System.currentTimeMillis() - getStartTime());
                            if (responseJson != null && responseJson.length() > 0) {
                                reportLoad(getErrorCode(), getDataSource(), getLoadDuration());
                                // Applied before caching. The response is stored encoded under
                                // finalSzKey even if applyConfig found no template object, so
                                // readCachedConfig's EncodeUtils.decode can read it later.
                                setConfig(responseJson);
                                String encoded = EncodeUtils.encode(responseJson.toString());
                                getPrefs().edit().putString(finalSzKey, encoded).apply();
                            } else {
                                // An empty response is reported once here, and onTimeout then
                                // reports again before falling back.
                                reportLoad(getErrorCode(), getDataSource(), getLoadDuration());
                                onTimeout();
                            }
                        } else {
                            onTimeout();
                        }
                    } catch (final Throwable t) {
                        // Catches any Throwable, including one from setConfig or the preferences
                        // write, so every such failure reaches the fallback.
                        onTimeout();
                    }
                }

                @Override
                public void onFailure(final BaseLoader loader, final IOException e) {
                    setDataSource(1);
                    onTimeout();
                }
            });
        } else {
            loadState.set(3);
        }
    }

    /**
     * Returns null for an empty key whatever the sub key is, so the first check adds nothing
     * beyond the second.
     */
    public static JSONObject readCachedConfig(final String szKey, final String szSubKey) {
        if (TextUtils.isEmpty(szSubKey) && TextUtils.isEmpty(szKey)) {
            return null;
        }
        if (TextUtils.isEmpty(szKey)) {
            return null;
        }
        try {
            final SharedPreferences p = sharedPrefs;
            final String cachedRaw = p.getString(szKey, "");
            if (TextUtils.isEmpty(cachedRaw)) {
                return null;
            }
            String decoded = EncodeUtils.decode(cachedRaw);
            // These fields are set before parsing, so they stay changed even if new JSONObject
            // throws and null is returned.
            dataSource = 2;
            configKey = szKey;
            configSubKey = szSubKey;
            return new JSONObject(decoded);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Error, source and duration are captured as parameters, but the keys are read inside
     * buildResult, so they are the field values when the task runs. Each report gets a fresh
     * random UUID.
     */
    private static void reportEvent(final int nErrorCode, final int nDataSource, final long nDuration) {
        AdEventReporter2.getEventConfig().submit(new RequestTask() {
            @Override
            public TaskResult buildResult() {
                JSONObject extra = new JSONObject();
                try {
                    if (nErrorCode != -1) {
                        extra.put(OpenOptions.decode(new byte[]{}, 132), nErrorCode);
                    }
                    extra.put(StringDecoder.decode(new byte[]{}, 59), getConfigSubKey());
                    extra.put(StringDecoder.decode(new byte[]{}, 178), getConfigKey());
                    extra.put(OpenOptions.decode(new byte[]{}, 72), nDataSource);
                    extra.put(OpenOptions.decode(new byte[]{}, 197), nDuration);
                    extra.put(OpenOptions.decode(new byte[]{}, 184), UUID.randomUUID());
                } catch (final Throwable tx) {
                }
                return ReportData.create().setType(OpenOptions.decode(new byte[]{}, 228))
                        .setSourceName(extra.toString());
            }
        }, OpenOptions.decode(new byte[]{}, 187), false);
    }

    /**
     * extraParams must not be null, since its entries are iterated without a check. A missing
     * config is loaded synchronously through loadConfig before anything else, even when adInfo is
     * null.
     */
    public static void reportWithRequest(final AdInfo2 adInfo, final Map<String, Object> eventParams,
                                         final String szTemplateId, HashMap<String,
            Object> variables, String eventTag, final HashMap<String, Object> extraParams) {
        if (loadState.get() != 2) {
            startTime = System.currentTimeMillis();
            loadConfig();
        }
        if (adInfo == null) {
            return;
        }
        JSONObject adJson = adInfo.toJson();
        try {
            // 合并上报数据
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                adJson.put(entry.getKey(), entry.getValue());
            }
        } catch (final JSONException e) {
            LogUtils.logError(e);
        }
        // Shared by every listener below; each callback appends one object holding the content and
        // a success flag.
        final JSONArray results = new JSONArray();
        (new TemplateRequest(szTemplateId)).withData(adJson).withParams(variables)
                .withCallback(new TemplateCallback() {
                    @Override
                    public void onTemplateReady(final TemplateHolder holder) {
                        // Each createListener call returns a new listener, and all of them append
                        // to the same results array.
                        holder.setListenerProvider(new ListenerProvider() {
                            @Override
                            public TemplateListener createListener() {
                                return new TemplateListener() {
                                    @Override
                                    public void onFailure(final TemplateHolder templateHolder,
                                                          final Map<String, Object> params) {
                                        try {
                                            String content = templateHolder.getData().getContent();
                                            JSONObject result = new JSONObject();
                                            result.put(OpenOptions.decode(new byte[]{}, 219), content);
                                            result.put(StringDecoder.decode(new byte[]{}, 94), false);
                                            results.put(result);
                                        } catch (final JSONException e) {
                                            LogUtils.logError(e);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(final TemplateHolder templateHolder,
                                                          final Map<String, Object> params) {
                                        try {
                                            String content = templateHolder.getData().getContent();
                                            JSONObject result = new JSONObject();
                                            result.put(OpenOptions.decode(new byte[]{}, 151), content);
                                            result.put(OpenOptions.decode(new byte[]{}, 15), true);
                                            results.put(result);
                                        } catch (final JSONException e) {
                                            LogUtils.logError(e);
                                        }
                                    }
                                };
                            }
                        });
                    }
                }).build().send();
        // The report is built right after send() returns, without waiting for the listeners above.
        final JSONObject eventData = new JSONObject();
        final UUID uuid = UUID.randomUUID();
        if (eventParams != null) {
            // The same UUID goes into the caller's map and into the report, linking the two; a
            // null eventParams is skipped.
            eventParams.put(OpenOptions.decode(new byte[]{}, 24), uuid);
        }
        try {
            eventData.put(OpenOptions.decode(new byte[]{}, 3), uuid);
            // The results are stored under the template id itself.
            eventData.put(szTemplateId, results);
            eventData.put(StringDecoder.decode(new byte[]{}, 37), AdSdkUtils.getAdType(adInfo));
            // If any put fails, the JSONException is ignored and no report is sent.
            AdEventReporter.reportJsonFallback(adInfo, eventTag, StringDecoder.decode(new byte[]{}, 41), eventData);
        } catch (final JSONException ex) {
        }
    }

    /**
     * Returns true only when the value under the key is a Boolean true; a missing, null or
     * non-Boolean value gives false.
     */
    public static boolean readBoolean(final Map<String, Object> params) {
        boolean flag = false;
        if (params != null) {
            final Object o = params.get(OpenOptions.decode(new byte[]{}, 105));
            if (o instanceof Boolean) {
                flag = (boolean) o;
            }
        }
        return flag;
    }

    /**
     * Parses a constant string and returns null if parsing fails; callers treat null the same as
     * an empty config.
     */
    public static JSONObject defaultConfig() {
        final String DATA = OpenOptions.decode(new byte[]{}, 174);
        JSONObject object = null;
        try {
            object = new JSONObject(DATA);
        } catch (Exception e) {
        }

        return object;
    }
}
