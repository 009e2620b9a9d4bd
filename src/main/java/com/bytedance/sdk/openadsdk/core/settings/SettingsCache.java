/*
 * Caches three AdSettings in static fields (primary, secondary and global), each parsed from JSON
 * with a nested SettingsLimits. update replaces any of them from a nested part of a JSON payload,
 * and loadFrom restores primary and secondary from a KeyValueStore. saveTo writes whichever ones
 * are non-null, with the global one going to SdkSettings instead of the store. getGlobalSettings
 * builds the global entry lazily from SdkSettings on first use. getPrimarySettings and
 * getSecondarySettings fall back to a defaults-only object when nothing is cached.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import stringprotect.runtime.codec.text.options.OpenOptions;

import android.text.TextUtils;

import com.textguard.runtime.codec.StringDecoder;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.settings3.SdkSettings;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsCache {
    /**
     * Each field is null until update, loadFrom or getGlobalSettings assigns it. Entries are
     * replaced by new objects rather than edited, apart from setPerDayLimit and the write-back in
     * getInterval.
     */
    private static AdSettings globalSettings;
    private static AdSettings secondarySettings;
    private static AdSettings primarySettings;

    /**
     * One settings entry parsed from a JSONObject. A null object leaves every field at its Java
     * default, including a null limits. A non-null object that lacks keys gets the optInt defaults
     * instead, for example type 1, timeout 10000 and maxCount -1.
     */
    public static class AdSettings {
        private int perDayLimit;
        private int delay;
        private int maxCount;
        private int timeout;
        private int type;
        private boolean enabled;
        private int priority;
        private int interval;
        private int threshold;
        private SettingsLimits limits;
        private boolean targetTypeEnabled = false;

        public AdSettings(JSONObject jSONObject) {
            if (jSONObject != null) {
                this.type = jSONObject.optInt(OpenOptions.decode(new byte[]{}, 95), 1);
                this.interval = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 123), 1);
                this.maxCount = jSONObject.optInt(OpenOptions.decode(new byte[]{}, 172), -1);
                this.perDayLimit = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 123), 1);
                this.timeout = jSONObject.optInt(OpenOptions.decode(new byte[]{}, 147), 10000);
                this.enabled = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 55), false);
                this.threshold = jSONObject.optInt(OpenOptions.decode(new byte[]{}, 186), -1);
                this.delay = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 28), 0);
                // A SettingsLimits is always constructed here. When the nested object is absent,
                // optJSONObject yields null, so the limits keep zero counts and a null tier map
                // rather than the 60-second defaults.
                this.limits = new SettingsLimits(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 9)));
                this.priority = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 221), 0);
                this.targetTypeEnabled = jSONObject.optBoolean(OpenOptions.decode(new byte[]{}, 218), false);
            }
        }

        public int getPriority() {
            return this.priority;
        }

        public int getPerDayLimit() {
            return this.perDayLimit;
        }

        public int getThreshold() {
            return this.threshold;
        }

        public SettingsLimits getLimits() {
            return this.limits;
        }

        /**
         * The clamp writes back to the field, so a stored 0 or negative value stays 1 from then
         * on, and later toJsonString output carries 1. For example, an interval of -3 returns 1
         * and is saved as 1.
         */
        public int getInterval() {
            // never less than one
            if (this.interval <= 0) {
                this.interval = 1;
            }
            return this.interval;
        }

        public int getMaxCount() {
            return this.maxCount;
        }

        public int getType() {
            return this.type;
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        public int getDelay() {
            return this.delay;
        }

        public int getTimeout() {
            return this.timeout;
        }

        /**
         * Any exception while filling is swallowed, including one from limits.toJson() when limits
         * is null after construction from a null object. Keys put before the failure are kept, and
         * the partial object is still serialized.
         */
        public String toJsonString() {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(StringDecoder.decode(new byte[]{}, 135), this.type);
                jSONObject.put(StringDecoder.decode(new byte[]{}, 188), this.interval);
                jSONObject.put(OpenOptions.decode(new byte[]{}, 162), this.maxCount);
                jSONObject.put(OpenOptions.decode(new byte[]{}, 168), this.perDayLimit);
                jSONObject.put(StringDecoder.decode(new byte[]{}, 34), this.timeout);
                jSONObject.put(StringDecoder.decode(new byte[]{}, 189), this.enabled);
                jSONObject.put(StringDecoder.decode(new byte[]{}, 188), this.threshold);
                jSONObject.put(OpenOptions.decode(new byte[]{}, 119), this.delay);
                jSONObject.put(StringDecoder.decode(new byte[]{}, 206), this.priority);
                jSONObject.put(StringDecoder.decode(new byte[]{}, 183), this.limits.toJson());
                jSONObject.put(StringDecoder.decode(new byte[]{}, 153), this.targetTypeEnabled);
            } catch (Exception unused) {
            }
            return jSONObject.toString();
        }

        /**
         * Static helper that writes perDayLimit directly and returns the value it wrote.
         * getGlobalSettings uses it to force 0 when no stored configuration exists.
         */
        public static int setPerDayLimit(AdSettings adSettings, int i) {
            adSettings.perDayLimit = i;
            return i;
        }

        // true when enabled and the ad's extras carry the value 2 under the flag key
        public boolean isTargetType(AdInfo2 adModel) {
            Object obj;
            if (!this.targetTypeEnabled || adModel == null) {
                return false;
            }
            Map<String, Object> extras = adModel.getExtraParams();
            // The value's string form goes through Integer.parseInt, which is not guarded here. A
            // non-integer value such as a Double 2.0, whose string is "2.0", throws
            // NumberFormatException to the caller instead of returning false.
            if (extras != null && !extras.isEmpty() && (obj = extras.get(OpenOptions.decode(new byte[]{}, 139))) != null && Integer.parseInt(obj.toString()) == 2) {
                return true;
            }
            return false;
        }
    }

    /**
     * Limits nested inside one AdSettings. A null object leaves every count at 0 and tierLimits
     * null. A present object missing keys gets 60 for the two seconds fields and 0 for every other
     * count.
     */
    public static class SettingsLimits {
        private int closeLimit;
        private int cooldownSeconds;
        private int clickLimit;
        private int intervalSeconds;
        private int showDelay;
        private LinkedHashMap<Integer, Integer> tierLimits;
        private int sessionLimit;
        private int dailyLimit;
        private int retryCount;
        private int hourlyLimit;
        private int skipLimit;

        public SettingsLimits(JSONObject jSONObject) {
            if (jSONObject != null) {
                this.dailyLimit = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 210), 0);
                this.hourlyLimit = jSONObject.optInt(OpenOptions.decode(new byte[]{}, 42), 0);
                this.intervalSeconds = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 27), 60);
                this.cooldownSeconds = jSONObject.optInt(OpenOptions.decode(new byte[]{}, 100), 60);
                this.sessionLimit = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 0), 0);
                // each entry is a [key, value] pair; entries with a non-positive key are skipped
                LinkedHashMap<Integer, Integer> linkedHashMap = new LinkedHashMap<>();
                JSONArray optJSONArray = jSONObject.optJSONArray(OpenOptions.decode(new byte[]{}, 117));
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONArray optJSONArray2 = optJSONArray.optJSONArray(i);
                        // A missing second element yields 0 through optInt, so a pair [4] stores 4
                        // mapped to 0.
                        int optInt = optJSONArray2.optInt(0);
                        int optInt2 = optJSONArray2.optInt(1);
                        // A later pair with an existing key overwrites the value but keeps the
                        // key's first insertion position. For example, [[3,5],[1,2],[3,9]] gives
                        // {3=9, 1=2} in that order.
                        if (optInt > 0) {
                            linkedHashMap.put(Integer.valueOf(optInt), Integer.valueOf(optInt2));
                        }
                    }
                }
                this.tierLimits = linkedHashMap;
                this.retryCount = jSONObject.optInt(OpenOptions.decode(new byte[]{}, 121), 0);
                this.skipLimit = jSONObject.optInt(OpenOptions.decode(new byte[]{}, 213), 0);
                this.clickLimit = jSONObject.optInt(OpenOptions.decode(new byte[]{}, 184), 0);
                this.closeLimit = jSONObject.optInt(OpenOptions.decode(new byte[]{}, 36), 0);
                this.showDelay = jSONObject.optInt(OpenOptions.decode(new byte[]{}, 165), 0);
            }
        }

        public int getShowDelay() {
            return this.showDelay;
        }

        public int getSessionLimit() {
            return this.sessionLimit;
        }

        public int getCloseLimit() {
            return this.closeLimit;
        }

        public int getIntervalSeconds() {
            return this.intervalSeconds;
        }

        public int getHourlyLimit() {
            return this.hourlyLimit;
        }

        /**
         * Returns the field itself, so a caller that changes the map also changes later toJson
         * output. It is null when the limits were built from a null object.
         */
        public LinkedHashMap<Integer, Integer> getTierLimits() {
            return this.tierLimits;
        }

        public int getCooldownSeconds() {
            return this.cooldownSeconds;
        }

        public int getDailyLimit() {
            return this.dailyLimit;
        }

        public int getRetryCount() {
            return this.retryCount;
        }

        public int getClickLimit() {
            return this.clickLimit;
        }

        /**
         * Tiers are written back as [key, value] pairs in the map's insertion order. A null or
         * empty map still writes an empty array under its key. As in AdSettings, any failure is
         * swallowed and the partial object is returned.
         */
        public JSONObject toJson() {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(StringDecoder.decode(new byte[]{}, 11), this.dailyLimit);
                jSONObject.put(StringDecoder.decode(new byte[]{}, 241), this.hourlyLimit);
                jSONObject.put(OpenOptions.decode(new byte[]{}, 65), this.intervalSeconds);
                jSONObject.put(StringDecoder.decode(new byte[]{}, 184), this.cooldownSeconds);
                jSONObject.put(StringDecoder.decode(new byte[]{}, 164), this.sessionLimit);
                JSONArray jSONArray = new JSONArray();
                LinkedHashMap<Integer, Integer> linkedHashMap = this.tierLimits;
                if (linkedHashMap != null && !linkedHashMap.isEmpty()) {
                    Iterator<Integer> it = this.tierLimits.keySet().iterator();
                    while (it.hasNext()) {
                        Integer next = it.next();
                        JSONArray jSONArray2 = new JSONArray();
                        jSONArray2.put(next);
                        jSONArray2.put(this.tierLimits.get(next));
                        jSONArray.put(jSONArray2);
                    }
                }
                jSONObject.put(StringDecoder.decode(new byte[]{}, 254), jSONArray);
                jSONObject.put(OpenOptions.decode(new byte[]{}, 131), this.retryCount);
                jSONObject.put(OpenOptions.decode(new byte[]{}, 238), this.skipLimit);
                jSONObject.put(OpenOptions.decode(new byte[]{}, 118), this.clickLimit);
                jSONObject.put(StringDecoder.decode(new byte[]{}, 53), this.closeLimit);
                jSONObject.put(StringDecoder.decode(new byte[]{}, 40), this.showDelay);
            } catch (Exception unused) {
            }
            return jSONObject;
        }

        public int getSkipLimit() {
            return this.skipLimit;
        }
    }

    /**
     * Built lazily on the first call from the string stored in SdkSettings. A missing or empty
     * string gives defaults with perDayLimit forced to 0 in place of the parsed default 1. A
     * malformed string makes the JSONObject constructor throw, which leaves the field null, so
     * null is returned and the next call tries again.
     */
    public static AdSettings getGlobalSettings() {
        if (globalSettings == null) {
            String stringValue = SdkSettings.getInstance().getString(OpenOptions.decode(new byte[]{}, 120), null);
            try {
                if (TextUtils.isEmpty(stringValue)) {
                    globalSettings = new AdSettings(new JSONObject());
                    AdSettings.setPerDayLimit(globalSettings, 0);
                } else {
                    globalSettings = new AdSettings(new JSONObject(stringValue));
                }
            } catch (JSONException unused) {
            }
        }
        return globalSettings;
    }

    /**
     * Persists only the caches that are non-null. Primary and secondary go into the supplied
     * store, and global goes into SdkSettings regardless of the store passed. Values set by update
     * are stored only once this runs.
     */
    public static void saveTo(KeyValueStore keyValueStore) {
        if (primarySettings != null) {
            keyValueStore.putString(StringDecoder.decode(new byte[]{}, 177), primarySettings.toJsonString());
        }
        if (secondarySettings != null) {
            keyValueStore.putString(StringDecoder.decode(new byte[]{}, 154), secondarySettings.toJsonString());
        }
        if (globalSettings != null) {
            SdkSettings.getInstance().putString(OpenOptions.decode(new byte[]{}, 6), globalSettings.toJsonString());
        }
    }

    /**
     * Each parse is guarded on its own, so a bad primary value does not stop secondary from
     * loading. A missing or unparsable value makes the JSONObject constructor throw, and that
     * field keeps whatever it held before, possibly null.
     */
    public static void loadFrom(KeyValueStore keyValueStore) {
        try {
            primarySettings = new AdSettings(new JSONObject(keyValueStore.getString(StringDecoder.decode(new byte[]{}, 109), "")));
        } catch (JSONException unused) {
        }
        try {
            secondarySettings = new AdSettings(new JSONObject(keyValueStore.getString(StringDecoder.decode(new byte[]{}, 228), "")));
        } catch (JSONException unused2) {
        }
    }

    /**
     * Never returns null. Without a cached entry, a new defaults-only object is built on every
     * call and not stored, so changes made to it, for example through setPerDayLimit, are lost.
     */
    public static AdSettings getPrimarySettings() {
        AdSettings adSettings = primarySettings;
        return adSettings == null ? new AdSettings(new JSONObject()) : adSettings;
    }

    public static AdSettings getSecondarySettings() {
        AdSettings adSettings = secondarySettings;
        return adSettings == null ? new AdSettings(new JSONObject()) : adSettings;
    }

    /**
     * Reads one nested object and, inside it, up to three optional objects. Each one that is
     * present replaces its cache entry, and absent ones leave the current entry as it is. A null
     * argument throws NullPointerException at the first lookup.
     */
    public static void update(JSONObject jSONObject) {
        JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 119));
        if (optJSONObject != null) {
            JSONObject optJSONObject2 = optJSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 219));
            if (optJSONObject2 != null) {
                primarySettings = new AdSettings(optJSONObject2);
            }
            JSONObject optJSONObject3 = optJSONObject.optJSONObject(OpenOptions.decode(new byte[]{}, 200));
            if (optJSONObject3 != null) {
                secondarySettings = new AdSettings(optJSONObject3);
            }
            JSONObject optJSONObject4 = optJSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 37));
            if (optJSONObject4 != null) {
                globalSettings = new AdSettings(optJSONObject4);
            }
        }
    }
}
