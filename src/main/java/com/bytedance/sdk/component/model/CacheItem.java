/*
 * Holds one cache event: a URL, a JSON payload, a path, byte-sized kind, state and type fields,
 * and sizes and times. The payload either comes with the item or is loaded once from a JsonSource
 * using the item's key. toJsonString writes url, payload, path, kind, state and version as a JSON
 * string, and fromJson builds a fresh item from a JSON string by named fields.
 */
package com.bytedance.sdk.component.model;

import stringguard.runtime.codec.decoder.impl.StringDecoder;

import com.textguard.runtime.codec.TextDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheItem implements CacheEvent {

    /**
     * Public and mutable; getJson fills it from the source only while it is null.
     */
    public JSONObject json;
    private JsonSource source;
    private String url;
    private String key;
    private String path;
    private long updateTime;
    private long timeMillis;
    private long size;
    private byte type;
    private byte kind;
    private byte state;
    private int version;




    /**
     * The given JSON is used as is, and with no source getJson never loads anything.
     */
    public CacheItem(String url,JSONObject json) {
        this.url = url;
        this.json = json;
    }


    /**
     * Leaves json null, so the first getJson call loads it from the source.
     */
    public CacheItem(String url, JsonSource source) {
        this.url = url;
        this.source = source;
    }

    private CacheItem() {

    }

    /**
     * Absent fields default to 0, an empty string or null, and ints are cut to bytes, so 300
     * becomes 44. Only malformed JSON returns null, after the error is logged.
     */
    public static CacheEvent fromJson(String cacheJson) {
        try {
            JSONObject js = new JSONObject(cacheJson);
            int kind = js.optInt(TextDecoder.decode(new byte[]{}, 94));
            int type = js.optInt(TextDecoder.decode(new byte[]{}, 227));
            CacheEvent item = new CacheItem();
            // The first int read is stored as state and the second as kind.
            item.setState((byte) kind);
            item.setKind((byte) type);
            item.setJson(js.optJSONObject(StringDecoder.decode(new byte[]{}, 225)));
            item.setUrl(js.optString(StringDecoder.decode(new byte[]{}, 219)));
            item.setPath(js.optString(TextDecoder.decode(new byte[]{}, 160)));
            item.setVersion(js.optInt(StringDecoder.decode(new byte[]{}, 10)));
            return item;
        } catch (JSONException e) {
            LogUtils.logException(e);
            return null;
        }
    }

    // the id the item was made with names it unless a key is set
    public String getKey() {
        return key != null ? key : url;
    }

    @Override
    public byte getKind() {
        return kind;
    }

    @Override
    public long getTimeMillis() {
        return timeMillis;
    }

    public String getPath() {
        return path;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public byte getType() {
        return type;
    }

    // loaded lazily from the source when no JSON was given
    @Override
    public synchronized JSONObject getJson() {
        if (json == null){
            if (source != null) {
                json = source.loadJson(getKey());
            }
        }
        return json;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public JsonSource getSource() {
        return source;
    }

    @Override
    public String toJsonString() {
        // A null or empty URL yields null instead of a JSON string.
        if (!TextUtils.isEmpty(url)) {
            JSONObject obj = new JSONObject();
            try {
                obj.put(StringDecoder.decode(new byte[]{}, 235), url);
                // This may trigger the lazy load from the source.
                obj.put(TextDecoder.decode(new byte[]{}, 210), getJson());
                obj.put(TextDecoder.decode(new byte[]{}, 138), getPath());
                obj.put(TextDecoder.decode(new byte[]{}, 4), kind);
                obj.put(TextDecoder.decode(new byte[]{}, 14), state);
                obj.put(StringDecoder.decode(new byte[]{}, 79), version);
            } catch (Throwable e) {
            }
            return obj.toString();
        }
        return null;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public byte getState() {
        return state;
    }

    @Override
    public void setSize(long size) {
        this.size = size;
    }

    public void setType(byte type) {
        this.type = type;
    }

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void setJson(JSONObject json) {
        this.json = json;
    }

    @Override
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


    @Override
    public void setKind(byte kind) {
        this.kind = kind;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    @Override
    public void setState(byte state) {
        this.state = state;
    }

    @Override
    public void setVersion(int version) {
        this.version = version;
    }

}
