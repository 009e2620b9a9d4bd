/*
 * Holds one ad entry read from a JSONObject and writes it back out as JSON. fromJson fills every
 * field with org.json opt getters, so missing or mistyped keys become 0, false or an empty string
 * instead of failing. toJson writes every field, while toCacheJson writes a subset that leaves out
 * valid, status, priority, interval, label, description, tag and payload. isAvailable combines
 * valid, pendingCount and status into one check. Each JSON key is the String returned by a
 * StringDecoder or TextDecoder call, made again on every read and write.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import textcodec.runtime.support.cipher.primary.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils;
import com.textcodec.runtime.support.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain mutable holder with no constructor logic; a model built with new AdModel() rather than
 * fromJson keeps null strings, zero numbers and false.
 */
public class AdModel {

    private long startTime;
    private String title;
    private String url;
    private long duration;
    private boolean valid;
    private int status;
    private int type;
    private long endTime;
    private String adId;
    private long lastUpdate;
    /**
     * Must be above zero for isAvailable to report the entry as usable.
     */
    private long pendingCount;
    private int priority;
    private long interval;
    private String label;
    private String description;
    private String tag;
    private String extra;
    private String payload;

    /**
     * 从json解析数据
     *
     * @param json json
     * @return AdModel
     */
    public static AdModel fromJson(JSONObject json) {
        // A null input yields null rather than an empty model, so the result needs a null check
        // before any method is called on it.
        if (json == null) {
            return null;
        }
        AdModel model = new AdModel();
        // Each opt call reads one key; absent keys give 0 for long and int fields, "" for strings
        // and false for valid, so a model built from {} is never available.
        model.startTime = json.optLong(StringDecoder.decode(new byte[]{}, 81));
        model.title = json.optString(StringDecoder.decode(new byte[]{}, 35));
        model.url = json.optString(TextDecoder.decode(new byte[]{}, 64));
        model.duration = json.optLong(TextDecoder.decode(new byte[]{}, 27));
        model.valid = json.optBoolean(StringDecoder.decode(new byte[]{}, 186));
        model.status = json.optInt(TextDecoder.decode(new byte[]{}, 168));
        model.type = json.optInt(StringDecoder.decode(new byte[]{}, 91));
        model.endTime = json.optLong(TextDecoder.decode(new byte[]{}, 108));
        model.adId = json.optString(TextDecoder.decode(new byte[]{}, 7));
        model.lastUpdate = json.optLong(TextDecoder.decode(new byte[]{}, 182));
        model.pendingCount = json.optLong(StringDecoder.decode(new byte[]{}, 69));
        model.priority = json.optInt(TextDecoder.decode(new byte[]{}, 115));
        model.interval = json.optLong(TextDecoder.decode(new byte[]{}, 204));
        model.label = json.optString(TextDecoder.decode(new byte[]{}, 122));
        model.description = json.optString(TextDecoder.decode(new byte[]{}, 69));
        model.tag = json.optString(StringDecoder.decode(new byte[]{}, 184));
        model.extra = json.optString(TextDecoder.decode(new byte[]{}, 80));
        model.payload = json.optString(StringDecoder.decode(new byte[]{}, 156));
        return model;
    }

    /**
     * 获取类型
     *
     * @return int
     */
    public int getType() {
        return type;
    }

    /**
     * 获取状态
     *
     * @return int
     */
    public int getStatus() {
        return status;
    }

    /**
     * 获取payload
     *
     * @return String
     */
    public String getPayload() {
        return payload;
    }

    /**
     * 转为只含部分字段的JSON
     *
     * @return JSONObject
     */
    public JSONObject toCacheJson() {
        // A String field that is null is left out of the output, because org.json put with a null
        // value removes the key rather than storing it.
        JSONObject json = new JSONObject();
        // A put that throws is logged, and the object holding the keys put before it is returned,
        // so callers may get a partial result but never an exception.
        try {
            json.put(TextDecoder.decode(new byte[]{}, 14), startTime);
            json.put(StringDecoder.decode(new byte[]{}, 8), title);
            json.put(StringDecoder.decode(new byte[]{}, 97), url);
            json.put(StringDecoder.decode(new byte[]{}, 132), duration);
            json.put(StringDecoder.decode(new byte[]{}, 248), type);
            json.put(StringDecoder.decode(new byte[]{}, 212), adId);
            json.put(TextDecoder.decode(new byte[]{}, 231), lastUpdate);
            json.put(StringDecoder.decode(new byte[]{}, 134), pendingCount);
            json.put(TextDecoder.decode(new byte[]{}, 253), endTime);
            json.put(TextDecoder.decode(new byte[]{}, 168), extra);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        return json;
    }

    /**
     * 转为含全部字段的JSON
     *
     * @return JSONObject
     */
    public JSONObject toJson() {
        // Same catch-and-log rule and null-string behavior as toCacheJson, but every field is
        // written.
        JSONObject json = new JSONObject();
        try {
            json.put(TextDecoder.decode(new byte[]{}, 94), startTime);
            json.put(TextDecoder.decode(new byte[]{}, 75), title);
            json.put(TextDecoder.decode(new byte[]{}, 135), url);
            json.put(TextDecoder.decode(new byte[]{}, 10), duration);
            json.put(StringDecoder.decode(new byte[]{}, 161), valid);
            json.put(StringDecoder.decode(new byte[]{}, 236), status);
            json.put(StringDecoder.decode(new byte[]{}, 43), type);
            json.put(TextDecoder.decode(new byte[]{}, 123), endTime);
            json.put(StringDecoder.decode(new byte[]{}, 236), adId);
            json.put(TextDecoder.decode(new byte[]{}, 191), lastUpdate);
            json.put(TextDecoder.decode(new byte[]{}, 113), pendingCount);
            json.put(StringDecoder.decode(new byte[]{}, 107), priority);
            json.put(StringDecoder.decode(new byte[]{}, 43), interval);
            json.put(StringDecoder.decode(new byte[]{}, 50), label);
            json.put(TextDecoder.decode(new byte[]{}, 45), description);
            json.put(TextDecoder.decode(new byte[]{}, 9), tag);
            json.put(TextDecoder.decode(new byte[]{}, 27), extra);
            json.put(TextDecoder.decode(new byte[]{}, 43), payload);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        return json;
    }

    /**
     * 获取数据是否可用
     *
     * @param isBid 为true时状态0也视为可用
     * @return boolean
     */
    public boolean isAvailable(boolean isBid) {
        // Shared gate for both modes: a model is usable only when valid is true and pendingCount
        // is at least 1, so a pendingCount of 0 or below rejects it whatever the status.
        boolean valid = this.valid && pendingCount > 0;
        if (isBid) {
            // Bid mode also accepts status 0: valid true, pendingCount 3 and status 0 return true
            // here but false on the non-bid path.
            return valid && (status == 0 || status == 5);
        } else {
            // Non-bid mode accepts status 5 alone; any other status, such as 0 or 1, returns
            // false.
            return valid && status == 5;
        }
    }
}
