/*
 * Holds the metadata of one ad, read from a JSON object by parse and written back by toJson. For a
 * null input parse returns null. Otherwise it returns a filled instance in which missing string
 * keys become empty strings, a missing count becomes 0 and a missing extra object stays null.
 * getClickUrl returns the same value as getUrl, and getAdInfo returns null at this level.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import guard.runtime.text.codec.impl.Decoder;

import com.bytedance.sdk.component.utils.LogUtils;
import com.guard.shield.text.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AdMeta {
    private String name;
    private String url;
    private String title;
    private String adId;
    private int count;
    private JSONObject extra;
    private String desc;
    private String iconUrl;

    public JSONObject getExtra() {
        return extra;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getAdId() {
        return adId;
    }

    public String getUrl() {
        return url;
    }

    public String getClickUrl() {
        return getUrl();
    }

    public int getCount() {
        return count;
    }

    /**
     * Builds a fresh object on each call. If a put fails, the error is logged and the object is
     * returned with the keys written so far. A null field such as extra is left out, because put
     * removes a key whose value is null.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, 138), name);
            jsonObject.put(Decoder.decode(new byte[]{}, 77), url);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 169), title);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 243), adId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 30), count);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 66), extra);
            jsonObject.put(Decoder.decode(new byte[]{}, 175), desc);
            jsonObject.put(Decoder.decode(new byte[]{}, 175), iconUrl);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }

        return jsonObject;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    // A meta record carries no full ad; the SDK's ad models that extend it hand theirs.
    public AdInfo2 getAdInfo() {
        return null;
    }

    public static AdMeta parse(JSONObject json) {
        if (json == null) {
            return null;
        }

        // Fields are assigned directly because the class has no setters for them.
        final AdMeta meta = new AdMeta();
        meta.name = json.optString(Decoder.decode(new byte[]{}, 217));
        meta.adId = json.optString(Decoder.decode(new byte[]{}, 168));
        meta.title = json.optString(StringDecoder.decode(new byte[]{}, 82));
        meta.url = json.optString(Decoder.decode(new byte[]{}, 110));
        meta.desc = json.optString(StringDecoder.decode(new byte[]{}, 36));
        meta.count = json.optInt(Decoder.decode(new byte[]{}, 216));
        meta.extra = json.optJSONObject(Decoder.decode(new byte[]{}, 11));
        meta.iconUrl = json.optString(StringDecoder.decode(new byte[]{}, 74));
        return meta;
    }
}
