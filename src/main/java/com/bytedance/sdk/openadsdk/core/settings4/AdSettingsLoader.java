/*
 * Configures the shared ThreadPoolConfig singleton and one public ad flag. init applies fixed
 * defaults once per process, including a name formatter for threads. loadSettings reads the SDK
 * settings JSON and overrides pool options; when no JSON is present it changes nothing. If
 * loadSettings runs after init, its fast delay, tracking and strict values replace those set by
 * init.
 */
package com.bytedance.sdk.openadsdk.core.settings4;

import protect.runtime.strings.decoding.internal.StringDecoder;

import com.guard.text.codec.TextDecoder;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.ThreadPoolConfig;
import com.bytedance.sdk.component.thread.naming.NameFormatter;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.SdkConstants;

import org.json.JSONObject;

public class AdSettingsLoader {
    private static boolean initialized;
    /**
     * Volatile so readers on other threads see the value loadSettings writes; true until settings
     * say otherwise.
     */
    public static volatile boolean adEnabled = true;

    /** Applies the thread pool options found in the SDK settings. */
    public static void loadSettings() {
        JSONObject settings = AppContextHolder.getSettings().getConfigJson();
        if (settings == null) {
            return;
        }
        ThreadPoolConfig threadPoolConfig = ThreadPoolConfig.INSTANCE;
        // A missing key gives 50, which is applied; a stored 0 or negative value fails the check
        // and leaves the current fast delay untouched.
        int fastDelay = settings.optInt(StringDecoder.decode(new byte[]{}, 220), 50);
        if (fastDelay > 0) {
            threadPoolConfig.setFastDelay(fastDelay);
        }
        // Default 0 means an absent key leaves the max thread count as it was; only positive
        // values are applied.
        int maxThreads = settings.optInt(TextDecoder.decode(new byte[]{}, 212), 0);
        if (maxThreads > 0) {
            threadPoolConfig.setMaxThreads(maxThreads);
        }
        int keepAliveTime = settings.optInt(StringDecoder.decode(new byte[]{}, 206), 0);
        if (keepAliveTime > 0) {
            threadPoolConfig.setKeepAliveTime(keepAliveTime);
        }
        // Booleans are applied unconditionally, so an absent key resets the option to the default
        // shown here rather than keeping the earlier value.
        threadPoolConfig.setEnabled(settings.optBoolean(TextDecoder.decode(new byte[]{}, 64), false));
        threadPoolConfig.setTracking(settings.optBoolean(TextDecoder.decode(new byte[]{}, 154), true));
        threadPoolConfig.setStrict(settings.optBoolean(StringDecoder.decode(new byte[]{}, 46), true));
        threadPoolConfig.setDebug(settings.optBoolean(StringDecoder.decode(new byte[]{}, 201), true));
        adEnabled = settings.optBoolean(TextDecoder.decode(new byte[]{}, 101), true);
        MonitoredThread.setEnabled(settings.optBoolean(StringDecoder.decode(new byte[]{}, 242), true));
        threadPoolConfig.setUseCoreExecutor(settings.optBoolean(TextDecoder.decode(new byte[]{}, 127), false));
        // Unlike the checks above, these three delays are set without a positive check, so 0 or a
        // negative value from settings is passed through.
        threadPoolConfig.setLongDelay(settings.optInt(TextDecoder.decode(new byte[]{}, 210), 50));
        threadPoolConfig.setPollDelay(settings.optInt(TextDecoder.decode(new byte[]{}, 171), 2000));
        threadPoolConfig.setRetryDelay(settings.optInt(TextDecoder.decode(new byte[]{}, 130), 6000));
    }

    public static void init() {
        // Later calls return here, so the defaults are applied only by the first call.
        if (initialized) {
            return;
        }
        initialized = true;
        ThreadPoolConfig threadPoolConfig = ThreadPoolConfig.INSTANCE;
        // Fixed pool size of 11, not read from settings.
        threadPoolConfig.setPoolSize(11);
        threadPoolConfig.setFastDelay(SdkConstants.getDefault());
        threadPoolConfig.setTracking(true);
        threadPoolConfig.setPrivate(true);
        threadPoolConfig.setStrict(true);
        threadPoolConfig.setNameFormatter(new NameFormatter() {
            // Adds the prefix to names that do not start with it yet.
            @Override
            public String format(String name) {
                // A null name gets a constant name instead of causing a NullPointerException in
                // startsWith.
                if (name == null) {
                    return StringDecoder.decode(new byte[]{}, 183);
                }
                return name.startsWith(TextDecoder.decode(new byte[]{}, 242)) ? name : StringDecoder.decode(new byte[]{}, 52).concat(name);
            }
        });
    }
}
