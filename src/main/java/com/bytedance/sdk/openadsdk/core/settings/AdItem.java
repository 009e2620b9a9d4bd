/*
 * Holds one item read from a JSON object, writes it back under a single key of a caller's object,
 * and takes non-empty fields from another item through merge. getUrl does not return the stored
 * base URL as is. It appends the extras value found under the static key name set through
 * setKeyName, so the URL it returns depends on shared state that should be set before it is read.
 * The loaded flag changes only through setLoaded.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import guard.runtime.builder.util.StringConcat;
import guard.runtime.text.codec.impl.Decoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.guard.shield.text.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AdItem {

    private String baseUrl;
    private String title;
    private String description = "";
    private String iconUrl = "";
    private int level;

    private JSONObject extras;
    private int count;
    private boolean loaded;

    /**
     * Shared by every instance and volatile, so a value set on one thread is seen by getUrl on
     * others; while it is null, getUrl returns the base URL unchanged.
     */
    private static volatile String keyName;

    public AdItem() {
    }

    // Appends the extras value stored under the given key to the base URL.
    private String appendQuery(String name) {
        // Any missing piece (no extras, an empty key or no base URL) leaves the URL as stored, so
        // a null base URL returns null.
        if (extras == null || TextUtils.isEmpty(name) || baseUrl == null) {
            return baseUrl;
        }
        final String value = extras.optString(name);
        if (TextUtils.isEmpty(value)) {
            return baseUrl;
        }
        // The separator depends on whether the base URL already contains a given marker, so the
        // value is joined with one of two separators rather than always the same one.
        final String symbol = baseUrl.contains(StringDecoder.decode(new byte[]{}, 213))
                ? Decoder.decode(new byte[]{}, 62) : StringDecoder.decode(new byte[]{}, 149);
        // Only the value is appended after the separator, not the key it was stored under.
        return StringConcat.concat(new StringBuilder(), baseUrl, symbol, value);
    }

    public static void setKeyName(String name) {
        keyName = name;
    }

    public int getLevel() {
        return level;
    }

    public int getCount() {
        return count;
    }

    public String getUrl() {
        return appendQuery(keyName);
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setTitle(String s) {
        this.title = s;
    }

    public void setBaseUrl(String s) {
        this.baseUrl = s;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Writes the item as a nested object under one fixed key of the given object, replacing any
     * earlier entry there. The URL written is getUrl's result, so it already includes the appended
     * extras value. A failed put is logged, not thrown.
     */
    public void toJson(JSONObject data) {
        try {
            JSONObject item = new JSONObject();
            item.put(StringDecoder.decode(new byte[]{}, 159), getUrl());
            item.put(Decoder.decode(new byte[]{}, 108), getTitle());
            item.put(StringDecoder.decode(new byte[]{}, 83), getLevel());
            item.put(Decoder.decode(new byte[]{}, 221), extras);
            item.put(Decoder.decode(new byte[]{}, 125), count);
            item.put(StringDecoder.decode(new byte[]{}, 152), description);
            item.put(StringDecoder.decode(new byte[]{}, 2), iconUrl);
            data.put(StringDecoder.decode(new byte[]{}, 226), item);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }

    /**
     * A null object leaves every field at its default: null URL and title, empty description and
     * icon URL, and zero level and count. Otherwise optString turns a missing key into an empty
     * string and optInt turns it into 0.
     */
    public AdItem(JSONObject json) {
        if (json == null) {
            return;
        }
        setBaseUrl(json.optString(StringDecoder.decode(new byte[]{}, 188)));
        setTitle(json.optString(StringDecoder.decode(new byte[]{}, 241)));
        setLevel(json.optInt(Decoder.decode(new byte[]{}, 40)));
        extras = json.optJSONObject(StringDecoder.decode(new byte[]{}, 57));
        count = json.optInt(StringDecoder.decode(new byte[]{}, 218));
        description = json.optString(StringDecoder.decode(new byte[]{}, 33));
        iconUrl = json.optString(Decoder.decode(new byte[]{}, 5));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean b) {
        loaded = b;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Copies only the fields the other item has set: a non-empty URL, a non-empty title and a
     * non-zero level. The URL is read through getUrl, so it carries the extras value appended
     * under the current key name, and that becomes this item's base URL. Extras, count,
     * description and icon URL are left as they are.
     */
    public void merge(AdItem item) {
        if (item == null) {
            return;
        }
        if (!TextUtils.isEmpty(item.getUrl())) {
            setBaseUrl(item.getUrl());
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            setTitle(item.getTitle());
        }
        if (item.getLevel() != 0) {
            setLevel(item.getLevel());
        }
    }
}
