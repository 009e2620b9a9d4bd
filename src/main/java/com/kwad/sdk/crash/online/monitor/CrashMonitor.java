/*
 * Builds a crash-monitoring configuration from a JSON string and hands its monitor settings to
 * BlockMonitor once, on a background task. parseConfig turns the string into a CrashConfig. When
 * the string is empty or fails to parse, it falls back to a default whose only set value is a
 * sample count of five. The hasInit flag is checked at the start of the task and set only after
 * BlockMonitor.init returns, so an init that throws leaves it false and a later call tries again.
 */
package com.kwad.sdk.crash.online.monitor;

import guard.runtime.strings.codec.core.Decoder;
import guard.runtime.util.text.BuilderUtil;

import android.text.TextUtils;

import com.strings.codec.base.StringDecoder;
import com.kwad.sdk.crash.online.monitor.config.CrashConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.crash.online.monitor.block.BlockMonitor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.TaskExecutor;

import org.json.JSONObject;

public final class CrashMonitor {
    /**
     * Volatile, so each background task sees the value written by an earlier one on another
     * thread.
     */
    private static volatile boolean hasInit;

    private static CrashConfig createDefaultConfig() {
        CrashConfig config = new CrashConfig();
        config.monitorConfig = new MonitorConfig();
        config.monitorConfig.sampleCount = 5;
        return config;
    }

    public static void initAsync(final String config) {
        TaskExecutor.execute(new BackgroundTask() {
            @Override
            public final void doTask() {
                if (hasInit) {
                    return;
                }
                BuilderUtil.appendAll(new StringBuilder(StringDecoder.decode(new byte[]{}, 94)), config, StringDecoder.decode(new byte[]{}, 121));
                CrashConfig crashConfig = parseConfig(config);
                Logger2.d(Decoder.decode(new byte[]{}, 221), crashConfig.toJson().toString());
                BlockMonitor.init(crashConfig.monitorConfig);
                hasInit = true;
            }
        });
    }

    /**
     * Public, so callers can parse without initializing anything. Any exception while parsing,
     * malformed JSON included, is logged as a warning and yields the default instead of
     * propagating.
     */
    public static CrashConfig parseConfig(String str) {
        if (TextUtils.isEmpty(str)) {
            return createDefaultConfig();
        }
        try {
            CrashConfig crashConfig = new CrashConfig();
            crashConfig.parseJson(new JSONObject(str));
            return crashConfig;
        } catch (Exception e) {
            Logger2.w(Decoder.decode(new byte[]{}, 182), e);
            return createDefaultConfig();
        }
    }
}
