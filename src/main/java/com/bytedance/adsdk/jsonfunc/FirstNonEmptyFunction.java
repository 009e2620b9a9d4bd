/*
 * Returns the first argument whose string form is neither empty nor equal to one decoded constant,
 * or null when no argument qualifies.
 */
package com.bytedance.adsdk.jsonfunc;

import android.text.TextUtils;

import com.stringpool.codec.util.StringDecoder;

import org.json.JSONObject;

public class FirstNonEmptyFunction implements JsonFunction {

    @Override
    public Object apply(JSONObject jsonObject, Object[] objects) {
        if (objects != null && objects.length > 0) {
            for (int i = 0; i < objects.length; i++) {
                // A null argument becomes the text "null" here, which passes the emptiness check.
                String value = String.valueOf(objects[i]);
                if (!TextUtils.isEmpty(value)) {
                    if (!TextUtils.equals(value, StringDecoder.decode(new byte[]{},78))) {
                        return value;
                    }
                }
            }
        }
        return null;
    }
}
