/*
 * Parses an interaction settings block from an ad's JSON into instance fields and exposes them
 * through static getters that take an AdInfo2. Each getter fetches the ad's config and returns a
 * fixed default when the ad or its config is null. The constructor reads a nested interaction
 * object and a separate form object, and toJson writes the interaction fields back as a nested
 * object. The duration getters also replace non-positive stored values with 10, and getSizeMode
 * builds on getMaxDuration.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import stringguard.runtime.core.cipher.impl.StringCipher;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.stringguard.runtime.text.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class InteractionConfig {

    /**
     * Stays 0 only when the constructor received null JSON; getMinDuration turns any value of 0 or
     * below into 10.
     */
    private int minDuration;

    private int sizeMode;

    private int retryTimes;

    private int closeDelay;

    /**
     * The parsed default is 0, while getMaxSizePercent returns 25 only when there is no config, so
     * a parsed config without this key yields 0.
     */
    private int maxSizePercent;

    private boolean autoClose;

    private int maxDuration;

    private boolean hasForm;

    // The draw page's tip styles and multi-video switch: no parser here sets them, so they keep their defaults.
    private int tipStyle;

    private int completeTipStyle;

    private boolean multiAdEnabled;

    /**
     * A null argument returns before any field is set, which leaves both durations at 0. A missing
     * nested interaction object sets both durations to 10 and leaves the other fields at zero or
     * false. The form object is read separately from the interaction object.
     */
    public InteractionConfig(JSONObject json) {
        if (json == null) return;
        JSONObject interJson = json.optJSONObject(StringCipher.decrypt(new byte[]{}, 13));
        if (interJson != null) {
            minDuration = interJson.optInt(StringCipher.decrypt(new byte[]{}, 247), 10);
            maxDuration = interJson.optInt(StringCipher.decrypt(new byte[]{}, 208), 10);
            closeDelay = interJson.optInt(StringDecoder.decode(new byte[]{}, 81), 0);
            retryTimes = interJson.optInt(StringCipher.decrypt(new byte[]{}, 90), 0);
            autoClose = interJson.optBoolean(StringCipher.decrypt(new byte[]{}, 241), false);
            sizeMode = interJson.optInt(StringCipher.decrypt(new byte[]{}, 97), 0);
            maxSizePercent = interJson.optInt(StringDecoder.decode(new byte[]{}, 103), 0);
        } else {
            minDuration = 10;
            maxDuration = 10;

        }
        JSONObject formJson = json.optJSONObject(StringCipher.decrypt(new byte[]{}, 252));
        if (formJson != null) {
            // True only when the form object has a non-empty string under this key; a missing form
            // object leaves the field false.
            hasForm = !TextUtils.isEmpty(formJson.optString(StringCipher.decrypt(new byte[]{}, 144)));
        }
    }

    public static int getRetryTimes(AdInfo2 adModel) {
        InteractionConfig config = InteractionConfig.getInteractionConfig(adModel);
        if (config == null) {
            return 0;
        }
        return config.retryTimes;
    }

    public static int getMaxSizePercent(AdInfo2 adModel) {
        InteractionConfig config = InteractionConfig.getInteractionConfig(adModel);
        if (config == null) {
            return 25;
        }
        return config.maxSizePercent;
    }

    public static int getMaxDuration(AdInfo2 adModel) {
        InteractionConfig config = InteractionConfig.getInteractionConfig(adModel);
        if (config == null) {
            return 10;
        }
        // A stored 0 or less, for example from null constructor input or an explicit 0 in the
        // payload, falls back to 10.
        if (config.maxDuration > 0) return config.maxDuration;
        return 10;
    }

    public static int getCloseDelay(AdInfo2 adModel) {
        InteractionConfig config = InteractionConfig.getInteractionConfig(adModel);
        if (config == null) {
            return 0;
        }
        return config.closeDelay;
    }

    public static int getMinDuration(AdInfo2 adModel) {
        InteractionConfig config = InteractionConfig.getInteractionConfig(adModel);
        if (config == null) {
            return 10;
        }
        if (config.minDuration > 0) return config.minDuration;
        return 10;
    }

    /**
     * Returns a duration rather than the mode: 10 when there is no config, otherwise one of the
     * two branches below.
     */
    public static int getSizeMode(AdInfo2 adModel) {
        InteractionConfig config = InteractionConfig.getInteractionConfig(adModel);
        if (config == null) {
            return 10;
        }
        // size mode 1: take the larger of the ad's duration and the max duration, capped at 60
        if (config.sizeMode == 1) {
            // With an ad duration of 45 and a max duration of 10 the result is 45; an ad duration
            // of 90 is capped to 60.
            return Math.min((int) Math.max(DurationUtils.getDuration(adModel), getMaxDuration(adModel)), 60);
        }
        // Any mode other than 1, including the parsed default 0, uses the max duration directly.
        return getMaxDuration(adModel);
    }

    /**
     * Shared lookup for every static getter; a null ad gives null, so each getter needs only one
     * null check.
     */
    private static InteractionConfig getInteractionConfig(AdInfo2 adModel) {
        if (adModel == null) return null;
        return adModel.getInteractionConfig();
    }

    public static boolean isAutoClose(AdInfo2 adModel) {
        InteractionConfig config = InteractionConfig.getInteractionConfig(adModel);
        if (config == null) {
            return false;
        }
        return config.autoClose;
    }

    public static int getTipStyle(AdInfo2 adModel) {
        InteractionConfig config = InteractionConfig.getInteractionConfig(adModel);
        return config == null ? 0 : config.tipStyle;
    }

    public static int getCompleteTipStyle(AdInfo2 adModel) {
        InteractionConfig config = InteractionConfig.getInteractionConfig(adModel);
        return config == null ? 0 : config.completeTipStyle;
    }

    public static boolean isMultiAdEnabled(AdInfo2 adModel) {
        InteractionConfig config = InteractionConfig.getInteractionConfig(adModel);
        return config != null && config.multiAdEnabled;
    }

    /**
     * The nested object is fully built before it is attached, so if any put throws, the exception
     * is logged and the caller's object is not changed. hasForm and the tip and multi-ad fields
     * are not written.
     */
    public void toJson(JSONObject json) {
        try {
            JSONObject inter = new JSONObject();
            inter.put(StringCipher.decrypt(new byte[]{}, 89), minDuration);
            inter.put(StringCipher.decrypt(new byte[]{}, 67), maxDuration);
            inter.put(StringCipher.decrypt(new byte[]{}, 52), closeDelay);
            inter.put(StringDecoder.decode(new byte[]{}, 218), retryTimes);
            inter.put(StringCipher.decrypt(new byte[]{}, 127), autoClose);
            inter.put(StringDecoder.decode(new byte[]{}, 139), sizeMode);
            inter.put(StringCipher.decrypt(new byte[]{}, 54), maxSizePercent);
            json.put(StringDecoder.decode(new byte[]{}, 62), inter);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }

    public static boolean hasForm(AdInfo2 adModel) {
        InteractionConfig config = InteractionConfig.getInteractionConfig(adModel);
        if (config == null) {
            return false;
        }
        return config.hasForm;
    }

}
