/*
 * Parses an optional nested settings object into an instance and offers static lookups that take
 * an AdInfo2, fetch its attached config and fall back to defaults when there is none. canShow and
 * reportShow apply the same gate: an enabled config, an ad that is not excluded and whose display
 * type is not 2, and a daily count below the limit from the app settings. canShow also requires
 * valid material. reportShow instead sends one event, and a second one when the material is
 * invalid. The daily count lives in a key-value store tagged with the day of week;
 * incrementDailyCount raises it and getTodayCount reads it.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import protect.strings.runtime.codec.impl.StringDecoder;

import android.text.TextUtils;

import com.protect.text.codec.TextDecoder;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.device.RequestClient;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoConfig {
    /**
     * True exactly when the nested object was present at construction. Instances built from null,
     * or from JSON without it, stay disabled with every field at its Java default.
     */
    private boolean enabled;
    private int limit;
    private int mode;
    private String label;
    private String message;
    private int type;
    private boolean autoPlay;


    public RewardVideoConfig(JSONObject json) {
        if (json == null) return;
        JSONObject rvObj = json.optJSONObject(StringDecoder.decode(new byte[]{}, 74));
        if (rvObj != null) {
            this.enabled = true;
            this.autoPlay = rvObj.optBoolean(StringDecoder.decode(new byte[]{}, 166), false);
            // When a key is missing, the defaults are limit 5, mode 2, type 0 and autoPlay false.
            this.limit = rvObj.optInt(TextDecoder.decode(new byte[]{}, 250), 5);
            this.mode = rvObj.optInt(StringDecoder.decode(new byte[]{}, 54), 2);
            this.label = rvObj.optString(StringDecoder.decode(new byte[]{}, 114), StringDecoder.decode(new byte[]{}, 179));
            this.type = rvObj.optInt(StringDecoder.decode(new byte[]{}, 139), 0);
            // Type 1 reads the message from a different key, with a different default, than every
            // other type.
            if (type == 1) {
                this.message = rvObj.optString(TextDecoder.decode(new byte[]{}, 40), StringDecoder.decode(new byte[]{}, 103));
            } else {
                this.message = rvObj.optString(TextDecoder.decode(new byte[]{}, 195), StringDecoder.decode(new byte[]{}, 235));
            }
        }
    }

    private static RewardVideoConfig findConfig(AdInfo2 model) {
        if (model == null) return null;
        return model.getRewardVideoConfig();
    }

    public static int getType(AdInfo2 model) {
        RewardVideoConfig config = findConfig(model);
        if (config == null) return 0;
        return config.type;
    }

    /**
     * A missing config means true. A config whose key was absent gives false, because the
     * constructor's default is false.
     */
    public static boolean isAutoPlay(AdInfo2 model) {
        RewardVideoConfig config = findConfig(model);
        if (config == null) return true;
        return config.autoPlay;
    }

    public static String getLabel(AdInfo2 model) {
        RewardVideoConfig config = findConfig(model);
        // Both a missing config and an empty label fall back to fixed strings.
        if (config == null) return TextDecoder.decode(new byte[]{}, 99);
        if (TextUtils.isEmpty(config.label)) {
            return StringDecoder.decode(new byte[]{}, 105);
        }
        return config.label;
    }

    public static String getMessage(AdInfo2 model) {
        RewardVideoConfig config = findConfig(model);
        if (config == null) return StringDecoder.decode(new byte[]{}, 38);
        // getType fetches the same config again, so this branch follows config.type. The branches
        // differ only in their fallback string.
        if (getType(model) == 1) {
            if (TextUtils.isEmpty(config.message)) {
                return TextDecoder.decode(new byte[]{}, 128);
            }
            return config.message;
        } else {
            if (TextUtils.isEmpty(config.message)) {
                return StringDecoder.decode(new byte[]{}, 31);
            }
            return config.message;
        }
    }

    public static void reportShow(AdInfo2 model) {
        RewardVideoConfig config = findConfig(model);
        if (config == null) return;
        // model is non-null here because findConfig returns null for a null model.
        if (model.isExcluded()) return;
        if (model.getDisplayType() == 2) return;
        if (!config.enabled) return;
        // The check uses >=. With a limit of 3 and 3 counted today, no event is sent.
        if (getTodayCount() >= AppContextHolder.getSettings().getDailyShowLimit()) return;
        AdEventReporter.reportBasicEvent(model, TextDecoder.decode(new byte[]{}, 244), StringDecoder.decode(new byte[]{}, 54));
        // The first event is sent whatever the material. The second marks the case that
        // hasValidMaterial rejects, which is the case where canShow returns false.
        if (!hasValidMaterial(model)) {
            AdEventReporter.reportBasicEvent(model, TextDecoder.decode(new byte[]{}, 48), TextDecoder.decode(new byte[]{}, 101));
        }
    }

    public static boolean isModeOne(AdInfo2 model) {
        RewardVideoConfig config = findConfig(model);
        // True when no config exists, even though a parsed config without the key defaults to mode
        // 2.
        if (config == null) return true;
        return config.mode == 1;
    }

    /**
     * Requires a valid material, a valid first param, a non-empty title, and either an icon URL or
     * a non-empty main param URL.
     */
    public static boolean hasValidMaterial(AdInfo2 model) {
        if (model == null) return false;
        if (model.getAdMaterial() == null || !model.getAdMaterial().isValid()) return false;
        if (model.getParams() == null || model.getParams().isEmpty() || !model.getParams().get(0).isValid())
            return false;
        if (TextUtils.isEmpty(model.getTitle())) return false;
        return !TextUtils.isEmpty(model.getIconUrl()) || (model.getMainParam() != null && !TextUtils.isEmpty(model.getMainParam().getUrl()));
    }

    public static int getLimit(AdInfo2 model) {
        RewardVideoConfig config = findConfig(model);
        if (config == null) return 5;
        // Clamps to 1 through 5. A stored 0, -2 or 9 yields 5, and a stored 3 yields 3.
        if (config.limit <= 0 || config.limit > 5) {
            return 5;
        }
        return config.limit;
    }


    public void toJson(JSONObject json) {
        // Writes nothing when disabled. rvObj is attached last, so a JSONException from any
        // earlier put is logged and leaves json without the nested entry.
        try {
            if (this.enabled) {
                JSONObject rvObj = new JSONObject();
                rvObj.put(StringDecoder.decode(new byte[]{}, 221), this.autoPlay);
                rvObj.put(StringDecoder.decode(new byte[]{}, 76), this.limit);
                rvObj.put(TextDecoder.decode(new byte[]{}, 71), this.mode);
                rvObj.put(TextDecoder.decode(new byte[]{}, 185), this.label);
                rvObj.put(StringDecoder.decode(new byte[]{}, 42), this.message);
                rvObj.put(StringDecoder.decode(new byte[]{}, 2), this.type);
                json.put(StringDecoder.decode(new byte[]{}, 48), rvObj);
            }
        } catch (JSONException e) {
            LogUtils.logError(e);
        }
    }

    // Stored count, valid only when the stored day of week is today.
    public static int getTodayCount() {
        // Calendar.DAY_OF_WEEK is 1 through 7.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        final KeyValueStore kv = RequestClient.buildRequest(null);
        // The default -1 never equals a weekday, so a store with no day saved yields a count of 0.
        int today = kv.getInt(TextDecoder.decode(new byte[]{}, 104), -1);
        int count = kv.getInt(TextDecoder.decode(new byte[]{}, 27), 0);
        if (today == day) {
            return count;
        }
        return 0;
    }

    public static boolean canShow(AdInfo2 model) {
        RewardVideoConfig config = findConfig(model);
        if (config == null) return false;
        if (model.isExcluded()) return false;
        if (model.getDisplayType() == 2) return false;
        if (!config.enabled) return false;
        if (getTodayCount() >= AppContextHolder.getSettings().getDailyShowLimit()) return false;
        if (!hasValidMaterial(model)) return false;
        // config.enabled was already checked above, so this returns true whenever it is reached.
        return config.enabled;
    }

    // Starts counting from zero again when the stored day of week differs from today.
    public static void incrementDailyCount() {
        // Example: with stored day 3 and count 4, calling on day 3 stores 5, and calling on day 4
        // stores day 4 with count 1.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        final KeyValueStore kv = RequestClient.buildRequest(null);
        int today = kv.getInt(StringDecoder.decode(new byte[]{}, 252), -1);
        int count = kv.getInt(StringDecoder.decode(new byte[]{}, 92), 0);
        if (today != day) {
            count = 0;
        }
        count++;
        // Both the day and the new count are written on each call, so the next read on the same
        // weekday sees the updated count.
        kv.putInt(TextDecoder.decode(new byte[]{}, 166), day);
        kv.putInt(TextDecoder.decode(new byte[]{}, 183), count);
    }
}
