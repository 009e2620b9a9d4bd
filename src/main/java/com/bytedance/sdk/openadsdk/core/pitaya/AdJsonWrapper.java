/*
 * Wraps a JSON object that may be null. getStatus returns its integer status, or -1 when the
 * object is null or the field is missing. toString returns the JSON text, or a fixed decoded
 * string when there is no object.
 */
package com.bytedance.sdk.openadsdk.core.pitaya;

import androidx.annotation.NonNull;

import com.support.text.codec.StringDecoder;

import org.json.JSONObject;

public class AdJsonWrapper {

    private JSONObject json;

    public AdJsonWrapper(JSONObject obj) {
        this.json = obj;
    }

    public int getStatus() {
        if (json == null) {
            return -1;
        }
        return json.optInt(StringDecoder.decode(new byte[]{}, 171), -1);
    }

    @NonNull
    @Override
    public String toString() {
        if (json != null) {
            return json.toString();
        } else {
            return StringDecoder.decode(new byte[]{}, 199);
        }
    }
}
