/*
 * Wraps a JSONObject, parsed from a string or passed in directly, and reads one nested name from
 * it, returning empty strings rather than null when data is missing.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import strings.guard.runtime.codec.primary.StringDecoder;

import android.text.TextUtils;

import com.stringguard.text.codec.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtraJson {
    public JSONObject json;

    public static ExtraJson fromString(String extraJson) {
        // Null, empty or unparsable input yields null instead of a wrapper, so callers must check
        // the result.
        if (TextUtils.isEmpty(extraJson)) {
            return null;
        } else {
            try {
                return ExtraJson.wrap(new JSONObject(extraJson));
            } catch (JSONException e) {
                return null;
            }
        }
    }

    public static ExtraJson wrap(JSONObject json) {
        ExtraJson extra = new ExtraJson();
        extra.json = json;
        return extra;
    }

    @Override
    public String toString() {
        return null == json ? "" : json.toString();
    }

    public String getName() {
        // A missing json or a missing nested object both give an empty string.
        JSONObject bidInfo = null == json ? null : json.optJSONObject(StringDecoder.decode(new byte[]{}, 29));
        return null == bidInfo ? "" : bidInfo.optString(TextDecoder.decode(new byte[]{}, 13));
    }
}
