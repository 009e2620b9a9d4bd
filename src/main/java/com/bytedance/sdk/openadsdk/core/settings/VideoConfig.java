/*
 * Reads a nested video settings object from an ad's JSON, clamps its values through private
 * setters, and exposes them for each ad through static getters that look up the config held by the
 * ad model. When the model or its config is missing, each getter returns a fixed fallback: type 1,
 * state 1, delay 5, retry limit 10, allowed true, and playable and enabled false. The enabled flag
 * records whether the nested object existed, and toJson writes only enabled configs.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import guard.runtime.text.codec.impl.Decoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.guard.shield.text.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoConfig {
    private boolean enabled = false;
    private int state;

    private int type;
    private String message;
    private int delay;
    private int retryLimit;

    /**
     * The outer object must be non-null. Without the nested object, enabled stays false, the
     * numbers stay 0 and message stays null; isAllowed then returns true and isPlayable false
     * without reading them.
     */
    public VideoConfig(JSONObject json) {
        final JSONObject config = json.optJSONObject(Decoder.decode(new byte[]{}, 126));
        if(config == null) {
            return;
        }

        enabled = true;
        setState(config.optInt(StringDecoder.decode(new byte[]{}, 199), 1));
        // Type must be set before setMessage, which picks its default text from type; with the
        // calls swapped, the choice would be made with type still 0.
        setType(config.optInt(Decoder.decode(new byte[]{}, 213), 1));
        setMessage(config.optString(Decoder.decode(new byte[]{}, 69)));
        setDelay(config.optInt(Decoder.decode(new byte[]{}, 212), 5));
        setRetryLimit(config.optInt(Decoder.decode(new byte[]{}, 90), 10));
    }

    private static VideoConfig getConfig(AdInfo2 model) {
        if(model == null) {
            return null;
        }
        return model.getVideoConfig();
    }

    public static int getType(AdInfo2 model) {
        VideoConfig config = getConfig(model);
        if (config == null) {
            return 1;
        }
        return config.type;
    }

    public static int getRetryLimit(AdInfo2 model) {
        VideoConfig config = getConfig(model);
        if (config == null) {
            return 10;
        }
        // Never returns less than 3, matching the floor that setRetryLimit applies when the value
        // is stored.
        return Math.max(config.retryLimit, 3);
    }

    public static boolean isAllowed(AdInfo2 model) {
        VideoConfig config = getConfig(model);
        if(config == null) {
            return true;
        }
        // A config without the nested object allows playback just as a missing config does; with
        // the object present, only state 1 allows it.
        if (!config.enabled) {
            return true;
        }
        return config.state == 1;
    }

    public static boolean isPlayable(AdInfo2 model) {
        VideoConfig config = getConfig(model);
        if (config == null) {
            return false;
        }
        if (!config.enabled) {
            return false;
        }
        // Besides an enabled config, the ad must be live according to LiveManager, and the state
        // must be 3 or 4.
        if (!LiveManager.getInstance().isLive(model)) {
            return false;
        }
        return config.state == 3 || config.state == 4;
    }

    public static int getState(AdInfo2 model) {
        VideoConfig config = getConfig(model);
        if (config == null) {
            return 1;
        }
        return config.state;
    }

    public static int getDelay(AdInfo2 model) {
        VideoConfig config = getConfig(model);
        if (config == null) {
            return 5;
        }
        return Math.max (config.delay, 0);
    }

    public static String getMessage(AdInfo2 model) {
        VideoConfig config = getConfig(model);
        if (config == null) {
            // Without a config a fixed fallback text is returned; a disabled config returns its
            // stored message, which is null.
            return Decoder.decode(new byte[]{}, 196);
        }
        return config.message;
    }

    /**
     * Nothing is written for a disabled config, so writing and reading it again keeps the nested
     * object absent.
     */
    public void toJson(JSONObject json) {
        if (!enabled) {
            return;
        }

        try {
            final JSONObject config = new JSONObject();
            config.put(StringDecoder.decode(new byte[]{}, 172), state);
            config.put(StringDecoder.decode(new byte[]{}, 138), type);
            config.put(StringDecoder.decode(new byte[]{}, 160), message);
            config.put(Decoder.decode(new byte[]{}, 251), delay);
            config.put(Decoder.decode(new byte[]{}, 243), retryLimit);
            json.put(StringDecoder.decode(new byte[]{}, 188), config);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }

    private void setState(int s) {
        // Any value other than 2, 3 or 4 becomes 1; for example, 0 or 7 gives 1.
        if (s != 2 && s != 3 && s != 4) {
            state = 1;
        } else {
            state = s;
        }
    }

    private void setType(int t) {
        if (t != 1 && t != 2 && t != 3) {
            type = 1;
        } else {
            type = t;
        }
    }

    private void setRetryLimit(int l) {
        // Limits of 3 or less become 3; for example, 10 stays 10 and 0 becomes 3.
        if(l <= 3) {
            retryLimit = 3;
        } else {
            retryLimit = l;
        }
    }

    public static boolean isEnabled(AdInfo2 model) {
        VideoConfig config = getConfig(model);
        if (config == null) {
            return false;
        }
        return config.enabled;
    }

    private void setMessage(String m) {
        // An empty or missing message gets a default text, one for type 3 and another for every
        // other type.
        if(TextUtils.isEmpty(m)) {
            if(type == 3) {
                m = StringDecoder.decode(new byte[]{}, 10);
            } else {
                m = Decoder.decode(new byte[]{}, 208);
            }
        }
        message = m;
    }

    /**
     * Unlike the private setters, this one is public and stores the value unclamped, negatives
     * included; getDelay raises values below 0 to 0 when they are read.
     */
    public void setDelay(int d) {
        delay = d;
    }
}
