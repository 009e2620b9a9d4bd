/*
 * Holds process-wide static limits loaded from a nested settings object and uses them to pick an
 * integer scale factor for a width and height. getScale returns 1 until load has set a positive
 * maxSdk, because maxSdk starts at 0.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import strings.guard.runtime.codec.primary.StringDecoder;

import android.os.Build;

import com.stringguard.text.codec.TextDecoder;

import org.json.JSONObject;

public class SdkLimits {
    public static int scale = 1;
    public static int threshold;
    public static int maxSdk;

    public static void load(JSONObject config) {
        JSONObject tag = config.optJSONObject(StringDecoder.decode(new byte[]{}, 252));
        // Values change only when both nested objects exist, and otherwise the earlier values
        // stay.
        if (tag != null) {
            JSONObject info = tag.optJSONObject(TextDecoder.decode(new byte[]{}, 16));
            if (info != null) {
                maxSdk = info.optInt(TextDecoder.decode(new byte[]{}, 39), 0);
                threshold = info.optInt(StringDecoder.decode(new byte[]{}, 216), 0);
                scale = info.optInt(TextDecoder.decode(new byte[]{}, 124), 1);
            }
        }
    }

    public static int getScale(int width, int height) {
        if (maxSdk <= 0) {
            return 1;
        }
        if (Build.VERSION.SDK_INT > maxSdk) {
            return 1;
        }
        if (width == 0 || height == 0) {
            return 1;
        }
        // For example, with maxSdk 28 on SDK 26, threshold 1000 and scale 2, a 1080 by 720 size
        // returns 2. A scale of 0 or below still returns 1, and a threshold of 0 lets any nonzero
        // size qualify.
        if (width >= threshold || height >= threshold) {
            return Math.max(1, scale);
        } else {
            return 1;
        }
    }
}
