/*
 * Holds sensor-collection settings in a lazy singleton, with defaults that applyJson replaces when
 * given a non-empty JSON object. SensorCollector reads the getters without locking.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import textguard.runtime.strings.decode.impl.Decoder;

import com.codeguard.strings.runtime.StringDecoder;

import org.json.JSONObject;

public class SensorConfig {
    private static SensorConfig instance;

    private boolean enabled = false;
    private long windowMs = 180000;
    private long maxAgeSec = 15;
    private long reportIntervalSec = 30;
    private long minCount = 3;
    private long sampleIntervalMs = 12 * 60 * 60 * 1000;

    private SensorConfig() {}


    public static SensorConfig getInstance() {
        if (instance == null) {
            synchronized (SensorConfig.class) {
                if (instance == null) {
                    instance = new SensorConfig();
                }
            }
        }
        return instance;
    }


    public long getMinCount() {
        return minCount;
    }

    /**
     * Returns the sampleIntervalMs field (default 12 hours), which SensorCollector turns into its
     * hour window; getSampleIntervalMs below returns windowMs.
     */
    public long getWindowMs() {
        return sampleIntervalMs;
    }

    public long getSampleIntervalMs() {
        return windowMs;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getMaxAgeSec() {
        return maxAgeSec;
    }

    public long getReportIntervalSec() {
        return reportIntervalSec;
    }

    public synchronized void applyJson(JSONObject json) {
        // A null or empty object keeps all current values. Otherwise every key missing from the
        // JSON falls back to its default, overwriting any value applied earlier.
        if (json != null && !json.toString().isEmpty()) {
            enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, 189), false);
            windowMs = json.optLong(Decoder.decode(new byte[]{}, 111), 3 * 60 * 1000);
            sampleIntervalMs = json.optLong(StringDecoder.decode(new byte[]{}, 217), 12 * 60 * 60 * 1000);
            minCount = json.optLong(Decoder.decode(new byte[]{}, 205), 3);
            reportIntervalSec = json.optLong(StringDecoder.decode(new byte[]{}, 122), 30);
            maxAgeSec = json.optLong(Decoder.decode(new byte[]{}, 223), 15);
        }
    }
}
