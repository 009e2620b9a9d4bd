/*
 * Builds a map from tag to config item out of a nested object in the ad extension JSON, keeping
 * only items that pass ConfigItem.isValid. Static helpers answer per-tag lookups by reaching the
 * map through AdInfo2.getItemConfigMap(). They return an empty string, 0 or false when the ad, the
 * map or the tag is absent. writeTo serialises the whole map back under a single key.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import strings.guard.runtime.codec.primary.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.stringguard.text.codec.TextDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemConfigMap {

    public Map<String, ConfigItem> items = new HashMap<>();

    public ItemConfigMap(JSONObject ext) {
        // A null ext throws inside this try and is logged, leaving the map empty.
        try {
            JSONObject configJson = ext.optJSONObject(TextDecoder.decode(new byte[]{}, 92));
            if (configJson != null) {
                Iterator<String> iter = configJson.keys();
                while (iter.hasNext()) {
                    final String key = iter.next();
                    // A child that is not a JSON object gives null here. ConfigItem then logs its
                    // failed read and keeps type 0 and a null value, so it fails isValid and is
                    // skipped.
                    ConfigItem item = new ConfigItem(configJson.optJSONObject(key));
                    if (item.isValid()) {
                        items.put(key, item);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    public static String getExtra(AdInfo2 md, String tag) {
        ItemConfigMap ext = getConfig(md);
        if (null == ext) {
            return "";
        }
        ConfigItem item = ext.items.get(tag);
        if (item == null) {
            return "";
        }
        // May be an empty string for a stored item that lacks this field, since optString returns
        // an empty string for missing keys.
        return item.extra;
    }

    public static String getValue(AdInfo2 md, String tag) {
        ItemConfigMap ext = getConfig(md);
        if (null == ext) {
            return "";
        }
        ConfigItem item = ext.items.get(tag);
        if (item == null) {
            return "";
        }
        return item.value;
    }

    public static String getLabel(AdInfo2 md, String tag) {
        ItemConfigMap ext = getConfig(md);
        if (null == ext) {
            return "";
        }
        ConfigItem item = ext.items.get(tag);
        if (item == null) {
            return "";
        }
        return item.label;
    }

    public static int getType(AdInfo2 md, String tag) {
        ItemConfigMap ext = getConfig(md);
        if (null == ext) {
            return 0;
        }
        ConfigItem item = ext.items.get(tag);
        if (item == null) {
            return 0;
        }
        return item.type;
    }

    private static ItemConfigMap getConfig(AdInfo2 md) {
        if (null == md) {
            return null;
        }
        return md.getItemConfigMap();
    }

    public static boolean hasValue(AdInfo2 md, String tag) {
        ItemConfigMap ext = getConfig(md);
        if (null == ext) {
            return false;
        }
        // A type 3 item is stored when its extra is non-empty even if its value is empty. For
        // example, type 3 with extra set and no value returns false here.
        if (!ext.items.containsKey(tag)) {
            return false;
        }
        // getValue looks the map up again through md and returns an empty string for a missing
        // item, which also reads as no value.
        return !TextUtils.isEmpty(getValue(md, tag));
    }

    public void writeTo(JSONObject json) {
        try {
            JSONObject config = new JSONObject();
            // If any item's toJson throws, the exception is caught below and nothing is put into
            // json, because the whole object is put only after the loop ends.
            for (Map.Entry<String, ConfigItem> entry : items.entrySet()) {
                ConfigItem item = entry.getValue();
                JSONObject itemJson = item.toJson();
                config.put(entry.getKey(), itemJson);
            }
            json.put(StringDecoder.decode(new byte[]{}, 234), config);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    public static class ConfigItem {
        public int type;
        public String value;
        public String label;
        public String extra;

        public ConfigItem(JSONObject json) {
            try {
                type = json.optInt(StringDecoder.decode(new byte[]{}, 166));
                value = json.optString(StringDecoder.decode(new byte[]{}, 70));
                label = json.optString(TextDecoder.decode(new byte[]{}, 214));
                extra = json.optString(StringDecoder.decode(new byte[]{}, 138));
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }

        public boolean isValid() {
            // Type 3 items are judged by extra, and every other type, including the default 0, by
            // value.
            if (3 == type) {
                return !TextUtils.isEmpty(extra);
            } else {
                return !TextUtils.isEmpty(value);
            }
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(new byte[]{}, 209), type);
                json.put(StringDecoder.decode(new byte[]{}, 233), value);
                json.put(TextDecoder.decode(new byte[]{}, 7), label);
                json.put(TextDecoder.decode(new byte[]{}, 73), extra);
                return json;
            } catch (JSONException e) {
                // The checked JSONException is rethrown unchecked, and writeTo catches it as a
                // general Exception.
                throw new RuntimeException(e);
            }
        }
    }
}
