/*
 * Wraps a server reply made of four values: a type, a code, a message and a data string. parse
 * turns text into an instance through fromJson and falls back to an empty instance when the text
 * is not valid JSON, so for such text it returns an object rather than null. toString renders the
 * same four values back as JSON text.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import guard.runtime.text.codec.impl.Decoder;

import com.bytedance.sdk.component.utils.LogUtils;
import com.guard.shield.text.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse {
    private int type;

    private int code;

    private String message;

    private String data;

    /**
     * Success depends on type, not on code: only a type of 1 counts. A default instance has type 0
     * and so reports failure.
     */
    public boolean isSuccess() {
        return type == 1;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    /**
     * Invalid text is logged together with the exception and yields a blank response whose
     * isSuccess is false.
     */
    public static ApiResponse parse(String json) {
        try {
            return fromJson(new JSONObject(json));
        } catch (JSONException e) {
            LogUtils.log(Decoder.decode(new byte[]{}, 196),
                    StringDecoder.decode(new byte[]{}, 21).concat(String.valueOf(e)));
        }
        return new ApiResponse();
    }

    @Override
    public String toString() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, 253), getType());
            jsonObject.put(Decoder.decode(new byte[]{}, 105), getCode());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 120), getMessage());
            jsonObject.put(Decoder.decode(new byte[]{}, 38), getData());
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        return jsonObject.toString();
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The object must be non-null. Missing keys give 0 for type and code and an empty string for
     * message and data; data is read with optString, so a nested object there comes back as its
     * JSON text.
     */
    public static ApiResponse fromJson(JSONObject json) {
        final ApiResponse resp = new ApiResponse();
        resp.setType(json.optInt(Decoder.decode(new byte[]{}, 103)));
        resp.setCode(json.optInt(Decoder.decode(new byte[]{}, 26)));
        resp.setMessage(json.optString(StringDecoder.decode(new byte[]{}, 42)));
        resp.setData(json.optString(StringDecoder.decode(new byte[]{}, 92)));
        return resp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
