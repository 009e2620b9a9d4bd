/*
 * Decides whether an event key passes a rate read from the if__2 settings JSON, using defaultVal
 * when the key is absent.
 */
package com.bytedance.sdk.openadsdk.core.tt;

import android.text.TextUtils;

import strings.runtime.table.codec.text.TextDecoder;

import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.report.s;

import org.json.JSONObject;

public class cy {
    public static boolean vf(String keyStr, double defaultVal) {
        JSONObject config = if__2.s().ap();
        if (config == null || TextUtils.isEmpty(keyStr)) return true;
        try {
            double rate = config.optDouble(keyStr, defaultVal);
            // Rates of 1.0 or more, negative rates, keys listed in s.vf, a missing config or key,
            // and any exception all pass; only a rate in [0, 1) reaches the float check, so a rate
            // of 0.3 is passed on as 0.3f.
            if (rate >= 1.0) return true;
            if (rate < 0.0) return true;
            if (s.vf.contains(keyStr)) return true;
            return com.bytedance.sdk.openadsdk.core.x.s.vf((float) rate, false);
        } catch (Throwable e) {
            n.m(TextDecoder.decode(new byte[]{}, 195) + e.getMessage());
            return true;
        }
    }
}
