/*
 * Keeps the current SettingsConfig for one configId and replaces it from three sources: a value
 * read through NetworkReporter.getStoredValue, a JSON object handed to updateFromJson, and the
 * string that updateFromJson last saved in shared preferences. Each source passes through
 * parseConfig, which builds a new config from defaults and returns null on failure, in which case
 * the current config stays. updateFromJson may first merge matching array entries into the
 * settings object, then always persists and reports the resulting string, which is empty when
 * parsing failed. The preferences file is named by the session key of the request limiter that
 * ConfigManager holds for configId.
 */
package com.bytedance.sdk.component.cache;

import protect.strings.runtime.codec.impl.OpenOptions;

import com.guard.text.decoder.StringDecoder;
import com.bytedance.sdk.component.network.util.NetworkLogger;
import com.bytedance.sdk.component.network.util.NetworkReporter;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 设置加载器
 * 负责读取、解析并持久化 settings 配置
 */
public class SettingsLoader {

    /**
     * 静态锁对象，用于同步持久化写入操作
     */
    private static final Object LOCK = new Object();

    private Context context;
    private SettingsConfig config;
    /**
     * Selects both the request limiter from ConfigManager and the stored value read in
     * fetchConfig.
     */
    private int configId;
    /**
     * When false, updateFromJson and loadFromCache return at once; fetchConfig does not check it.
     */
    private boolean enabled = true;

    public SettingsLoader(Context context, boolean enabled, int configId) {
        this.context = context;
        this.enabled = enabled;
        this.configId = configId;
        // Starting with defaults means getConfig never returns null, since later assignments use
        // only non-null configs or a fresh default.
        this.config = new SettingsConfig();
    }

    /**
     * Returns the live reference; loads assign a new instance rather than changing this one, so a
     * held reference keeps its old values.
     */
    public SettingsConfig getConfig() {
        return config;
    }

    /**
     * 从存储中读取settings配置
     */
    public void fetchConfig() {
        try {
            // Uses the same 1 and configId that updateFromJson passes to reportEvent.
            String configStr = NetworkReporter.getStoredValue(context, 1, configId);
            
            // A null or empty value is logged and the current config is kept.
            if (TextUtils.isEmpty(configStr)) {
                NetworkLogger.log(StringDecoder.decode(new byte[]{}, 96), StringDecoder.decode(new byte[]{}, 249));
                return;
            }

            // Malformed JSON throws here and is caught below, leaving the config unchanged.
            JSONObject settingsJson = new JSONObject(configStr);
            SettingsConfig newConfig = parseConfig(settingsJson);
            
            NetworkLogger.log(OpenOptions.decode(new byte[]{}, 88), OpenOptions.decode(new byte[]{72, 72, 77, 81, 101, 84, 49, 115, 72, 100, 101, 98, 116, 79, 107, 101, 77, 66, 77, 87, 120, 121, 106, 67, 76, 122, 54, 101, 55, 87, 51, 43, 114, 69, 100, 50, 89, 112, 108, 73, 112, 113, 110, 75, 108, 98, 108, 105, 103, 119, 114, 105, 71, 81, 61, 61, 10}, 78) + (newConfig != null ? newConfig.toString() : StringDecoder.decode(new byte[]{}, 252)));
            
            // A null result from parseConfig keeps the previous config instead of falling back to
            // defaults.
            if (newConfig != null) {
                this.config = newConfig;
            }
            
        } catch (Throwable e) {
            // Catching Throwable means no failure escapes; only its message is logged.
            NetworkLogger.log(StringDecoder.decode(new byte[]{}, 156), OpenOptions.decode(new byte[]{}, 42) + e.getMessage());
        }
    }

    /**
     * 从settings对象更新配置
     */
    public void updateFromJson(JSONObject settingsJson) {
        // 检查模块启用状态
        if (!enabled) {
            NetworkLogger.log(OpenOptions.decode(new byte[]{}, 149), OpenOptions.decode(new byte[]{}, 248));
            return;
        }

        // Host failures are cleared before parsing, so they are cleared even when parsing later
        // fails.
        ConfigManager.getInstance().getRequestLimiter(configId).clearHostFailures();

        // Stays empty unless parsing succeeds; the finally block still writes it, so a failed
        // update replaces the stored settings with an empty string and a later loadFromCache finds
        // nothing.
        String settingsStr = "";
        try {
            int featureFlag = settingsJson.optInt(StringDecoder.decode(new byte[]{}, 97), 0);
            // Any positive value turns merging on; an absent key or 0 leaves it off.
            boolean isFeatureEnabled = featureFlag > 0;
            
            JSONArray configArray = settingsJson.optJSONArray(OpenOptions.decode(new byte[]{}, 73));
            JSONObject mergedEntries = null;
            // Merging needs all three: the limiter enabled, the flag positive and the array
            // present.
            if (ConfigManager.getInstance().getRequestLimiter(configId).isEnabled() && isFeatureEnabled && configArray != null) {
                List<JSONObject> matchedEntries = new ArrayList<>();
                for (int i = 0; i < configArray.length(); i++) {
                    // A non-object element throws ClassCastException, and a missing detail object
                    // throws JSONException; both reach the catch below and reset the config to
                    // defaults.
                    JSONObject configItem = (JSONObject) configArray.get(i);
                    JSONObject itemDetail = configItem.getJSONObject(StringDecoder.decode(new byte[]{}, 34));
                    String itemType = itemDetail.optString(OpenOptions.decode(new byte[]{}, 141), "");
                    // Only items whose type string matches are collected; others are skipped
                    // silently.
                    if (itemType.equals(OpenOptions.decode(new byte[]{}, 159))) {
                        JSONObject entryValues = itemDetail.getJSONObject(StringDecoder.decode(new byte[]{}, 175));
                        matchedEntries.add(entryValues);
                    }
                }
                // 将所有匹配条目的键值合并到一个对象中
                if (!matchedEntries.isEmpty()) {
                    // Later entries overwrite earlier ones on the same key, and values are stored
                    // as strings: {a:1,b:2} followed by {b:3} gives {a:"1",b:"3"}.
                    mergedEntries = new JSONObject();
                    for (JSONObject jsonObject : matchedEntries) {
                        Iterator<String> keys = jsonObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            String value = jsonObject.getString(key);
                            mergedEntries.put(key, value);
                        }
                    }
                }
            }
            
            JSONObject settingsObject = settingsJson.optJSONObject(StringDecoder.decode(new byte[]{}, 200));
            
            // With neither object present, settingsObject stays null, parseConfig throws
            // internally on it and returns null, so the config is unchanged and an empty string is
            // persisted.
            if (settingsObject == null && mergedEntries == null) {
                NetworkLogger.logError(StringDecoder.decode(new byte[]{}, 100), OpenOptions.decode(new byte[]{}, 122));
            } else if (settingsObject == null) {
                // Without a settings object, a new one is built that holds only the merged
                // entries, nested under a key.
                settingsObject = new JSONObject();
                settingsObject.put(StringDecoder.decode(new byte[]{}, 40), mergedEntries);
            } else if (mergedEntries != null) {
                // Adds the merged entries to the existing settings object, replacing any value
                // already under that key.
                settingsObject.put(OpenOptions.decode(new byte[]{}, 73), mergedEntries);
            }

            SettingsConfig newConfig = parseConfig(settingsObject);
            
            NetworkLogger.log(OpenOptions.decode(new byte[]{}, 113), OpenOptions.decode(new byte[]{}, 180) + (newConfig != null ? newConfig.toString() : StringDecoder.decode(new byte[]{}, 246)));
            
            if (newConfig != null) {
                this.config = newConfig;
                // 普通配置生效后，也更新持久化存储
                settingsStr = settingsObject.toString();
            }
            
        } catch (Throwable e) {
            // Unlike fetchConfig, a failure here resets the config to defaults rather than keeping
            // the previous one.
            LogUtils.printStackTrace(e);
            // 解析异常时，重置配置为默认值
            this.config = new SettingsConfig();
        } finally {
            // 将 settings 内容写入持久化存储
            synchronized (LOCK) {
                // The lock is static, so writes and reports from every instance are serialised;
                // apply commits the preference write asynchronously.
                PluginFileLocator.getSharedPreferences(context, ConfigManager.getInstance().getRequestLimiter(configId).getSessionKey(), Context.MODE_PRIVATE)
                        .edit()
                        .putString(StringDecoder.decode(new byte[]{}, 243), settingsStr)
                        .apply();
                // Reports even an empty string, matching what was just persisted.
                NetworkReporter.reportEvent(context, 1, settingsStr, configId);
            }
        }
    }

    /**
     * 解析JSON配置为SettingsConfig对象
     * @param settingsJson settings JSON对象
     * @return 解析后的SettingsConfig对象
     */
    private SettingsConfig parseConfig(JSONObject settingsJson) {
        // Missing keys keep the defaults of the new instance, but a present key holding the wrong
        // type makes getInt, getJSONArray or getJSONObject throw, and the whole parse returns
        // null.
        try {
            SettingsConfig newConfig = new SettingsConfig();
            
            if (settingsJson.has(OpenOptions.decode(new byte[]{}, 194))) {
                // Any non-zero integer counts as true.
                newConfig.reportEnabled = settingsJson.getInt(StringDecoder.decode(new byte[]{}, 63)) != 0;
            }
            
            if (settingsJson.has(OpenOptions.decode(new byte[]{}, 88))) {
                newConfig.preloadEnabled = settingsJson.getInt(OpenOptions.decode(new byte[]{}, 119)) != 0;
            }

            if (settingsJson.has(OpenOptions.decode(new byte[]{}, 11))) {
                JSONArray array = settingsJson.getJSONArray(OpenOptions.decode(new byte[]{}, 36));
                Map<String, Integer> priorityMap = new HashMap<>();
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        // Array items become keys mapped to 0, with empty strings dropped and
                        // duplicates collapsed: ["a","","a","b"] gives {a=0, b=0}.
                        String key = array.getString(i);
                        if (!TextUtils.isEmpty(key)) {
                            priorityMap.put(key, 0);
                        }
                    }
                }
                newConfig.priorityMap = priorityMap;
            } else {
                // An absent key gives null rather than an empty map, so readers can tell the two
                // cases apart.
                newConfig.priorityMap = null;
            }

            if (settingsJson.has(OpenOptions.decode(new byte[]{}, 163))) {
                JSONObject labelJson = settingsJson.getJSONObject(StringDecoder.decode(new byte[]{}, 152));
                Map<String, String> labelMap = new HashMap<>();
                if (labelJson.length() > 0) {
                    Iterator<String> keys = labelJson.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = labelJson.getString(key);
                        // Pairs with an empty key or value are dropped, and non-string values are
                        // stored in their string form.
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            labelMap.put(key, value);
                        }
                    }
                }
                newConfig.labelMap = labelMap;
            } else {
                newConfig.labelMap = null;
            }

            // optInt falls back to the current default when the key is missing or its value cannot
            // be converted, so these fields never make the parse fail.
            newConfig.maxRetry = settingsJson.optInt(OpenOptions.decode(new byte[]{}, 104), newConfig.maxRetry);
            newConfig.retryInterval = settingsJson.optInt(StringDecoder.decode(new byte[]{}, 63), newConfig.retryInterval);
            newConfig.threadCount = settingsJson.optInt(StringDecoder.decode(new byte[]{}, 9), newConfig.threadCount);
            newConfig.queueSize = settingsJson.optInt(StringDecoder.decode(new byte[]{}, 170), newConfig.queueSize);
            newConfig.sampleRate = settingsJson.optInt(OpenOptions.decode(new byte[]{}, 110), newConfig.sampleRate);
            newConfig.batchSize = settingsJson.optInt(OpenOptions.decode(new byte[]{}, 145), newConfig.batchSize);
            newConfig.timeoutSeconds = settingsJson.optInt(StringDecoder.decode(new byte[]{}, 166), newConfig.timeoutSeconds);
            newConfig.cacheDuration = settingsJson.optInt(OpenOptions.decode(new byte[]{}, 70), newConfig.cacheDuration);
            newConfig.endpoint = settingsJson.optString(OpenOptions.decode(new byte[]{}, 223), newConfig.endpoint);
            
            return newConfig;
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
            // Callers read null as failure and keep their current config.
            return null;
        }
    }

    /**
     * 从持久化存储加载配置
     */
    public void loadFromCache() {
        // 检查模块启用状态
        if (!enabled) {
            return;
        }

        // 从持久化存储中读取最后一次的 settings 对象
        String storedJson = PluginFileLocator.getSharedPreferences(context, ConfigManager.getInstance().getRequestLimiter(configId).getSessionKey(), Context.MODE_PRIVATE)
                .getString(StringDecoder.decode(new byte[]{}, 116), null);
        // A missing or empty stored string, including the empty string that a failed
        // updateFromJson writes, leaves the current config in place.
        if (TextUtils.isEmpty(storedJson)) {
            NetworkLogger.log(StringDecoder.decode(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 203));
            return;
        }

        try {
            JSONObject settingsJson = new JSONObject(storedJson);
            SettingsConfig cacheConfig = parseConfig(settingsJson);
            if (cacheConfig != null) {
                // The config is replaced only when parsing succeeds, and the log below records a
                // failed parse as well.
                this.config = cacheConfig;
            }
            NetworkLogger.log(StringDecoder.decode(new byte[]{}, 124), StringDecoder.decode(new byte[]{}, 122) + (cacheConfig != null ? cacheConfig.toString() : OpenOptions.decode(new byte[]{}, 115)));
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
            // Invalid stored JSON is logged and the current config is kept.
            NetworkLogger.log(StringDecoder.decode(new byte[]{}, 134), OpenOptions.decode(new byte[]{}, 251) + e.getMessage());
        }
    }
}
