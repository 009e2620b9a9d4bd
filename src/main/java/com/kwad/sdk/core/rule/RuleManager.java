/*
 * Decides, on a background task, whether the current device passes a remote rule set, and exposes
 * that verdict through isAllowed. init reads a switch and a JSON rule set from
 * DownloadConfigService and parses the JSON into RuleConfig. refresh then runs applyConfig, which
 * turns each configured rule into a bit with computeFlags and tests those bits in order with
 * applyFlags and checkFlag. The verdict lives in the static allowed field, and applyConfig also
 * stores it through SharedPrefsUtils. All state is static and shared by every caller, and none of
 * it is synchronized.
 */
package com.kwad.sdk.core.rule;

import protect.strings.plain.codec.impl.Decoder;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.DownloadConfigService;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.DeviceInfoUtils;
import com.kwad.sdk.utils.SharedPrefsUtils;
import com.kwad.sdk.utils.TaskExecutor;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class RuleManager {
    private static RuleConfig config;
    private static boolean loaded;
    /**
     * Becomes true as soon as the first task run begins, not when parsing ends. It serves both as
     * the run-once guard and as the switch between the in-memory and stored verdicts.
     */
    private static final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Defaults to true, so the device passes whenever no rule has blocked it.
     */
    private static boolean allowed = true;

    public static void refresh() {
        applyConfig();
    }

    public static void init() {
        TaskExecutor.execute(
                new BackgroundTask() {
                    @Override
                    public final void doTask() {
                        // getAndSet lets only the first task run past this point, however many
                        // times init is called.
                        if (started.getAndSet(true)) {
                            return;
                        }
                        // Any service or JSON failure is swallowed by the catch below, and because
                        // started is already true the work is never retried.
                        try {
                            config = new RuleConfig();
                            loaded = ServiceProvider.get(DownloadConfigService.class).isRuleCheckEnabled();
                            String ruleData = ServiceProvider.get(DownloadConfigService.class).getRuleConfigJson();
                            // With checking disabled, allowed becomes false; with checking enabled
                            // but no JSON, it becomes true. This branch skips applyConfig, so
                            // nothing is stored.
                            if (!loaded || TextUtils.isEmpty(ruleData)) {
                                allowed = loaded;
                            } else {
                                config.parseJson(new JSONObject(ruleData));
                                refresh();
                            }
                        } catch (Throwable ignored) {

                        }
                    }
                }
        );
    }

    private static void applyConfig() {
        // Resetting to true makes every refresh start from a pass, and that is also the result
        // when config is null or no rule is set.
        allowed = true;
        if (config == null) {
            return;
        }
        // Example: non-empty blockedModels and blockedBrands with minVersion 0 and no blockedApps
        // give 0b1001, which is 9.
        int filter = computeFlags();
        applyFlags(filter);
        SharedPrefsUtils.putBoolean(
                Decoder.decode(new byte[]{}, 192),
                Decoder.decode(new byte[]{}, 155),
                allowed);
    }

    // One bit per configured rule
    private static int computeFlags() {
        // Each bit is toggled once from zero, so ^= gives the same result here as |=. A minVersion
        // of 0 counts as no version rule.
        int filter = 0;
        if (!config.blockedModels.isEmpty()) {
            filter ^= 1;
        }
        if (config.minVersion != 0) {
            filter ^= 1 << 1;
        }
        if (!config.blockedApps.isEmpty()) {
            filter ^= 1 << 2;
        }
        if (!config.blockedBrands.isEmpty()) {
            filter ^= 1 << 3;
        }
        return filter;
    }

    public static boolean isAllowed() {
        // Once init has begun, the in-memory value is returned even if parsing is still running,
        // so early callers see the default true.
        if (started.get()) {
            return allowed;
        }
        // Before init has run, this falls back to a stored boolean, and to true when nothing is
        // stored.
        return SharedPrefsUtils.getBoolean(
                Decoder.decode(new byte[]{}, 3),
                Decoder.decode(new byte[]{}, 189),
                true);
    }

    public static AtomicBoolean getStarted() {
        return started;
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static RuleConfig getConfig() {
        return config;
    }

    public static RuleConfig setConfig(RuleConfig ruleConfig) {
        config = ruleConfig;
        return config;
    }

    public static boolean setLoaded(boolean isLoaded) {
        loaded = isLoaded;
        return loaded;
    }

    public static boolean setAllowed(boolean currentAllowed) {
        allowed = currentAllowed;
        return allowed;
    }

    @KsJson
    public static class RuleConfig extends JsonParseable {
        public int minVersion;
        public List<String> blockedModels;
        public List<String> blockedApps;
        public List<String> blockedBrands;
    }

    // Stops at the first configured rule that lets the device pass
    private static void applyFlags(int filter) {
        // The loop bound is the bit length of filter. For 9 ("1001") i runs from 0 to 3: i=0 tests
        // the model, and if the model is not blocked, allowed turns true and the loop stops.
        // Otherwise bits 1 and 2 are skipped and i=3 tests the brand. A filter of 0 gives "0", so
        // there is one pass with the bit clear and allowed stays true. The device is blocked only
        // when every configured rule fails.
        for (int i = 0; i < Integer.toBinaryString(filter).length(); i++) {
            if ((filter & (1 << i)) == 0) {
                continue;
            }
            // Cleared before each check because checkFlag can only set allowed to true, never back
            // to false.
            allowed = false;
            checkFlag(i);
            if (allowed) {
                break;
            }
        }
    }

    private static void checkFlag(int i) {
        switch (i) {
            case 0: {
                if (!config.blockedModels.contains(DeviceInfoUtils.getModel())) {
                    allowed = true;
                }
                break;
            }
            case 1: {
                // Passes only when the device version code is strictly greater, so a minVersion of
                // 28 on a device reporting 28 fails.
                if (config.minVersion < DeviceInfoUtils.getSystemVersionCode()) {
                    allowed = true;
                }
                break;
            }
            case 2: {
                // Compares blockedApps against a single decoded string rather than a value read
                // from the device.
                if (!config.blockedApps.contains(
                        Decoder.decode(new byte[]{}, 81))) {
                    allowed = true;
                }
                break;
            }
            case 3: {
                if (!config.blockedBrands.contains(DeviceInfoUtils.getBrand())) {
                    allowed = true;
                }
                break;
            }
            default:
                break;
        }
    }
}
