/*
 * Holds per-ad settings parsed from one JSON object, plus cache settings kept in static fields
 * that every instance shares. The constructor reads three parts: a slot group (item list, display
 * policy, enabled flag), a settings group with four optional nested sub-objects, and top-level
 * flags. fillJson writes the same groups back into a given JSONObject. Callers reach the values
 * through static getters that take an AdInfo2 and fetch its config with getConfig. Each getter
 * returns a fixed fallback when the model or its config is null, and several also clamp the stored
 * value. The cache settings are filled by parseCacheConfig or loadCacheConfig and stored with
 * saveCacheConfig.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import strings.codec.runtime.primary.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.prefs.KeyValueStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.strings.codec.secondary.SecondaryStringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GlobalAdConfig {
    /**
     * Static, so it is shared by every instance; parseCacheConfig or loadCacheConfig sets it, and
     * only the value 1 makes isCacheModeOn return true.
     */
    private static int cacheMode;

    /**
     * The initial 27000 equals the fallback that both parseCacheConfig and loadCacheConfig pass,
     * so a missing key gives the same timeout as never loading at all.
     */
    private static long cacheTimeout = 27000L;

    private static int cacheCount;

    /**
     * Never null: the constructor starts it as an empty list and only ever replaces it with
     * another new list, so getItems can return it without a check.
     */
    private ArrayList<ExtraInfo> items;

    /**
     * Stays null unless the input contained the slot object, so getSlotConfig can return null even
     * when a config exists.
     */
    private DisplayPolicy slotConfig;

    private boolean enabled;

    private int type = 0;

    private int delay;

    private String tag;

    private boolean verified;

    private int priority;

    private int interactType;

    /**
     * Becomes Integer.MAX_VALUE when the settings object lacks the key, so clampLimit keeps the
     * caller's limit; it stays 0 when the whole settings object is absent, which clampLimit also
     * treats as no cap.
     */
    private int limit;

    private int autoClose;

    private boolean skipAd;

    private boolean rewardEnabled;

    private double ratio;

    private boolean muted;

    private double threshold;

    private String title;

    private int minIntervalSec;

    private boolean dismissible;

    private double scale;

    private boolean clickable;

    private double delaySec;

    /**
     * Defaults to 5 only when the tap object exists but lacks the key; with no tap object it stays
     * 0, and getRetryTimes raises that to 5.
     */
    private int retryTimes;

    private int refreshSec;

    private boolean allowNotify;

    private int sort;

    /**
     * Can change after parsing through setPreloadEnabled, and shouldPreload and
     * shouldPreloadTypeOne read the current value.
     */
    private boolean preloadEnabled;

    private boolean prefetch;

    /**
     * Every read uses an opt method with a default, so missing or wrongly typed keys do not throw;
     * a null argument leaves every field at its initial value with an empty item list.
     */
    public GlobalAdConfig(JSONObject jsonObject) {
        this.items = new ArrayList<>();
        this.preloadEnabled = false;

        this.prefetch = false;
        if (jsonObject == null) {
            return;
        }

        JSONObject slotConfigObject = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 58));
        if (slotConfigObject != null) {
            JSONArray items = slotConfigObject.optJSONArray(StringDecoder.decode(new byte[]{}, 127));
            if (items != null) {
                this.items = new ArrayList<>();
                // Entries that are not JSON objects are skipped and the loop continues, so the
                // list can be shorter than the array.
                for (int i = 0; i < items.length(); i++) {
                    JSONObject itemJsonObject = items.optJSONObject(i);
                    if (itemJsonObject == null) {
                        continue;
                    }
                    ExtraInfo item = new ExtraInfo(itemJsonObject);
                    this.items.add(item);
                }
            }

            // The display policy parses the same slot object that supplied the items.
            this.slotConfig = new DisplayPolicy(slotConfigObject);
            this.enabled = slotConfigObject.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 183), false);
        }

        JSONObject settingsObject = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 150));
        if (settingsObject != null) {
            this.delay = settingsObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 131), 0);
            this.tag = settingsObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 242), "");
            this.verified = settingsObject.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 186), false);
            this.priority = settingsObject.optInt(StringDecoder.decode(new byte[]{}, 29), 0);
            this.interactType = settingsObject.optInt(StringDecoder.decode(new byte[]{}, 102), 0);
            this.limit = settingsObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 161), Integer.MAX_VALUE);
            this.autoClose = settingsObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 31), 0);
            this.skipAd = settingsObject.optBoolean(StringDecoder.decode(new byte[]{}, 150), false);

            // Each of the four sub-objects below is optional; when one is missing, its fields keep
            // Java defaults (false, 0, null), not the opt defaults used here.
            JSONObject pbObject = settingsObject.optJSONObject(StringDecoder.decode(new byte[]{}, 199));
            if (pbObject != null) {
                JSONObject rewardObject = pbObject.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 164));
                if (rewardObject != null) {
                    this.rewardEnabled = rewardObject.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 30));
                    this.ratio = rewardObject.optDouble(SecondaryStringDecoder.decode(new byte[]{}, 42), 0);
                    // Negative values are clamped, so -0.5 becomes 0; the same is done for
                    // threshold, which keeps getRatioAt non-negative for indexes 1 and 2.
                    if (this.ratio < 0) {
                        this.ratio = 0;
                    }
                }

                JSONObject muteObject = pbObject.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 49));
                if (muteObject != null) {
                    this.muted = muteObject.optBoolean(StringDecoder.decode(new byte[]{}, 224));
                    this.threshold = muteObject.optDouble(StringDecoder.decode(new byte[]{}, 156), 0);
                    if (this.threshold < 0) {
                        this.threshold = 0;
                    }
                    this.title = muteObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 35));
                    this.minIntervalSec = muteObject.optInt(StringDecoder.decode(new byte[]{}, 18));
                }

                JSONObject scaleObject = pbObject.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 83));
                if (scaleObject != null) {
                    this.dismissible = scaleObject.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 190));
                    // Unlike ratio and threshold, scale is not clamped, so getRatioAt can return a
                    // negative value for index 3.
                    this.scale = scaleObject.optDouble(StringDecoder.decode(new byte[]{}, 208), 0);
                }

                JSONObject tapObject = pbObject.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 43));
                if (tapObject != null) {
                    this.clickable = tapObject.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 177));
                    this.delaySec = tapObject.optDouble(SecondaryStringDecoder.decode(new byte[]{}, 139), 0);
                    this.retryTimes = tapObject.optInt(StringDecoder.decode(new byte[]{}, 101), 5);
                }
            }
        }

        // The default of 30 matches the fallback in getRefreshSec, so an absent key and a null
        // config give the same answer.
        this.refreshSec = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 142), 30);
        this.type = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 99), 0);
        this.allowNotify = jsonObject.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 185), false);
        this.sort = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 28), 0);

        // The two flags are read last and can later be overwritten on the live object by
        // setPreloadEnabled and setPrefetch.
        this.preloadEnabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 230), false);

        this.prefetch = jsonObject.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 97), false);
    }

    /**
     * Every static accessor starts here, so a null model and a model without a config are handled
     * the same way.
     */
    private static GlobalAdConfig getConfig(AdInfo2 model) {
        return model == null ? null : model.getGlobalConfig();
    }

    public static int getSort(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        return config == null ? 0 : config.sort;
    }

    public static int getRefreshSec(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        if (config == null) {
            return 30;
        }

        int refreshSec = config.refreshSec;
        // Only 10 to 60 inclusive passes through: 45 returns 45, while 5 or 90 return 30.
        return refreshSec >= 10 && refreshSec <= 60 ? refreshSec : 30;
    }

    public static boolean isAllowNotify(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        return config != null && config.allowNotify;
    }

    public static DisplayPolicy getSlotConfig(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        return config == null ? null : config.slotConfig;
    }

    public static boolean isEnabled(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        return config != null && config.enabled;
    }

    public static boolean isCacheModeOn() {
        return cacheMode == 1;
    }

    public static int getRetryTimes(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        // A stored value is raised to at least 5: 3 returns 5 and 8 returns 8. A missing tap
        // object leaves 0, which also returns 5.
        return config != null ? Math.max(5, config.retryTimes) : 5;
    }

    public static ArrayList<ExtraInfo> getItems(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        // A null model or config gets a new empty list on each call. A present config hands back
        // its own list, so changes the caller makes alter the stored items.
        return config != null ? config.items : new ArrayList<>();
    }

    public static boolean shouldPreload(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        if (config == null) {
            return false;
        }

        if (!config.preloadEnabled) {
            return false;
        }

        // A model that AdUtils reports as supported preloads whatever its type, once the config
        // exists and the preload flag is on.
        if (AdUtils.isSupported(model)) {
            return true;
        }

        // getType fetches the config again from the same model; types other than 1 and 2,
        // including the default 0, give false.
        return getType(model) == 1 || getType(model) == 2;
    }

    public static boolean isClickable(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        return config != null && config.clickable;
    }

    public static int getType(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        return config != null ? config.type : 0;
    }

    public static boolean isVerified(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        return config != null && config.verified;
    }

    public static boolean isInteractEnabled(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        return config != null && config.interactType == 1;
    }

    public static boolean isPriority(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        return config != null && config.priority == 1;
    }

    /**
     * The index selects a factor: 0 is a fixed 1.0, 1 is ratio, 2 is threshold and 3 is scale,
     * each read through its own null-tolerant getter.
     */
    public static float getRatioAt(AdInfo2 model, int i) {
        double itemRatio = 0;
        switch (i) {
            case 0:
                itemRatio = 1;
                break;
            case 1:
                itemRatio = getRatio(model);
                break;
            case 2:
                itemRatio = getThreshold(model);
                break;
            case 3:
                itemRatio = getScale(model);
                break;
        }
        // Indexes outside 0 to 3 match no case and return 0, so getRatioAt(model, 4) gives 0f; the
        // double is narrowed to float here.
        return (float) itemRatio;
    }

    public static double getRatio(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        return config != null ? config.ratio : 0;
    }

    public static double getThreshold(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        return config != null ? config.threshold : 0;
    }

    public static double getScale(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        return config != null ? config.scale : 0;
    }

    public static boolean isDismissible(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        return config != null && config.dismissible;
    }

    public static int getMinIntervalMillis(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        if (config == null) {
            return 30000;
        }

        // at least 30 seconds; values above 60 fall back to 30
        int minIntervalSec = Math.max(config.minIntervalSec, 30);
        if (minIntervalSec > 60) {
            minIntervalSec = 30;
        }
        // Examples: a stored 10 rises to 30 and returns 30000; 45 returns 45000; 90 is over 60,
        // drops to 30 and returns 30000.
        return minIntervalSec * 1000;
    }

    public static String getTitle(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        if (config == null) {
            return "";
        }

        String title = config.title;
        // A config with a null or empty title gets a fixed fallback string, but a null config
        // returns the empty string, so the two no-title cases differ.
        return TextUtils.isEmpty(title) ? SecondaryStringDecoder.decode(new byte[]{}, 116) : title;
    }

    public static boolean isMuted(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        return config != null && config.muted;
    }

    public static boolean shouldPrefetch(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        if (config == null) {
            return false;
        }

        if (!config.prefetch) {
            return false;
        }

        // Prefetch needs both the prefetch flag and the tap object's clickable flag; isClickable
        // fetches the config again from the same model.
        return isClickable(model);
    }

    public static String getTag(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        // The tag field is set only when the settings object was present, so this returns null for
        // a config parsed without it, but the empty string for a null config.
        return config == null ? "" : config.tag;
    }

    public static int getDelay(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        return config == null ? 0 : config.delay;
    }

    public static boolean isRewardEnabled(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        return config != null && config.rewardEnabled;
    }

    public static boolean isSkipAd(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        return config != null && config.skipAd;
    }

    public static int clampLimit(AdInfo2 model, int limit) {
        GlobalAdConfig config = getConfig(model);
        // The result never exceeds the caller's limit: with a stored limit of 4, a request of 10
        // returns 4. A stored limit of 0 or below returns the request unchanged.
        return config == null ? limit : (config.limit <= 0 ? limit : Math.min(limit, config.limit));
    }

    public static boolean isAutoClose(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        return config != null && config.autoClose == 1;
    }

    public static boolean shouldPreloadTypeOne(AdInfo2 model) {
        GlobalAdConfig config = getConfig(model);
        if (config == null) {
            return false;
        }

        if (!config.preloadEnabled) {
            return false;
        }

        // Narrower than shouldPreload: the AdUtils check is ignored and only type 1 qualifies.
        return getType(model) == 1;
    }

    /**
     * Changes the config that the model holds, so later preload checks on that model see the new
     * flag; a null model or config is ignored.
     */
    public static void setPreloadEnabled(AdInfo2 model, boolean enabled) {
        GlobalAdConfig config = getConfig(model);
        if (config != null) {
            config.preloadEnabled = enabled;
        }
    }

    public static void setPrefetch(AdInfo2 model, boolean enabled) {
        GlobalAdConfig config = getConfig(model);
        if (config != null) {
            config.prefetch = enabled;
        }
    }

    /**
     * jsonObject must not be null, since optJSONObject is called on it directly. If the cache
     * group is absent, the earlier static values stay in place. If the group is present, any key
     * it lacks resets its field to the default instead of keeping the older value.
     */
    public static void parseCacheConfig(JSONObject jsonObject) {
        JSONObject cacheObject = jsonObject.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 95));
        if (cacheObject == null) {
            return;
        }

        try {
            cacheTimeout = cacheObject.optLong(SecondaryStringDecoder.decode(new byte[]{}, 229), 27000L);
            cacheCount = cacheObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 142), 0);
            cacheMode = cacheObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 197), 0);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Overwrites all three static fields from the store and passes the same defaults as the field
     * initializers; the store must not be null.
     */
    public static void loadCacheConfig(KeyValueStore store) {
        cacheTimeout = store.getLong(SecondaryStringDecoder.decode(new byte[]{}, 162), 27000L);
        cacheCount = store.getInt(SecondaryStringDecoder.decode(new byte[]{}, 234), 0);
        cacheMode = store.getInt(StringDecoder.decode(new byte[]{}, 7), 0);
    }

    /**
     * Writes the current static values, so calling it before any parse or load stores 27000, 0 and
     * 0.
     */
    public static void saveCacheConfig(KeyValueStore store) {
        store.putLong(StringDecoder.decode(new byte[]{}, 172), cacheTimeout);
        store.putInt(SecondaryStringDecoder.decode(new byte[]{}, 119), cacheCount);
        store.putInt(StringDecoder.decode(new byte[]{}, 134), cacheMode);
    }

    public static long getCacheTimeout() {
        return cacheTimeout;
    }

    public static long getCacheCount() {
        // The int field is widened to long on return.
        return cacheCount;
    }

    /**
     * Writes this instance's fields into the given object in three groups, each in its own try
     * block, so a JSONException in one group is logged and the later groups are still written.
     */
    public void fillJson(JSONObject jsonObject) {
        try {
            JSONObject slotConfigObject = new JSONObject();

            JSONArray items = new JSONArray();
            // An empty item list still writes an empty array, so the slot object always carries
            // the items key.
            if (this.items != null && this.items.size() != 0) {
                for (ExtraInfo item : this.items) {
                    items.put(item.getJson());
                }
            }
            slotConfigObject.put(StringDecoder.decode(new byte[]{}, 43), items);

            if (this.slotConfig != null) {
                // The display policy adds its own keys into the same slot object before the
                // enabled flag is written.
                this.slotConfig.writeTo(slotConfigObject);
            }

            slotConfigObject.put(StringDecoder.decode(new byte[]{}, 111), this.enabled);

            jsonObject.put(SecondaryStringDecoder.decode(new byte[]{}, 246), slotConfigObject);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }

        try {
            JSONObject settingsObject = new JSONObject();

            settingsObject.put(StringDecoder.decode(new byte[]{}, 35), this.tag);
            settingsObject.put(StringDecoder.decode(new byte[]{}, 140), this.delay);
            settingsObject.put(StringDecoder.decode(new byte[]{}, 240), this.verified);
            settingsObject.put(StringDecoder.decode(new byte[]{}, 113), this.priority);
            settingsObject.put(StringDecoder.decode(new byte[]{}, 243), this.interactType);
            settingsObject.put(SecondaryStringDecoder.decode(new byte[]{}, 206), this.limit);
            settingsObject.put(StringDecoder.decode(new byte[]{}, 213), this.autoClose);
            settingsObject.put(SecondaryStringDecoder.decode(new byte[]{}, 156), this.skipAd);

            // All four nested objects are written even if the constructor found none of them, and
            // then they carry the default field values.
            JSONObject pbObject = new JSONObject();

            JSONObject rewardObject = new JSONObject();
            rewardObject.put(SecondaryStringDecoder.decode(new byte[]{}, 68), this.rewardEnabled);
            rewardObject.put(SecondaryStringDecoder.decode(new byte[]{}, 48), this.ratio);
            pbObject.put(StringDecoder.decode(new byte[]{}, 96), rewardObject);

            JSONObject muteObject = new JSONObject();
            muteObject.put(StringDecoder.decode(new byte[]{}, 178), this.muted);
            muteObject.put(SecondaryStringDecoder.decode(new byte[]{}, 236), this.threshold);
            muteObject.put(SecondaryStringDecoder.decode(new byte[]{}, 198), this.title);
            muteObject.put(StringDecoder.decode(new byte[]{}, 164), this.minIntervalSec);
            pbObject.put(StringDecoder.decode(new byte[]{}, 207), muteObject);

            JSONObject scaleObject = new JSONObject();
            scaleObject.put(StringDecoder.decode(new byte[]{}, 76), this.dismissible);
            scaleObject.put(SecondaryStringDecoder.decode(new byte[]{}, 164), this.scale);
            pbObject.put(SecondaryStringDecoder.decode(new byte[]{}, 15), scaleObject);

            JSONObject tapObject = new JSONObject();
            tapObject.put(StringDecoder.decode(new byte[]{}, 173), this.clickable);
            tapObject.put(StringDecoder.decode(new byte[]{}, 198), this.delaySec);
            tapObject.put(SecondaryStringDecoder.decode(new byte[]{}, 12), this.retryTimes);
            pbObject.put(SecondaryStringDecoder.decode(new byte[]{}, 108), tapObject);

            settingsObject.put(SecondaryStringDecoder.decode(new byte[]{}, 166), pbObject);

            jsonObject.put(SecondaryStringDecoder.decode(new byte[]{}, 7), settingsObject);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }

        // The top-level values go straight into the caller's object, next to the two grouped
        // objects written above.
        try {
            jsonObject.put(SecondaryStringDecoder.decode(new byte[]{}, 57), this.refreshSec);
            jsonObject.put(SecondaryStringDecoder.decode(new byte[]{}, 82), this.type);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 86), this.allowNotify);
            jsonObject.put(SecondaryStringDecoder.decode(new byte[]{}, 31), this.sort);
            jsonObject.put(SecondaryStringDecoder.decode(new byte[]{}, 7), this.preloadEnabled);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 154), this.prefetch);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }
}
