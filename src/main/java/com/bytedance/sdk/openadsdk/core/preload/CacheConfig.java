/*
 * Parses a JSON object into a version number and a map of entry objects, keyed by a composite
 * string built from two string fields of each entry. It also exposes the key builder, so that
 * callers such as PreloadTask.onCacheResponse can rebuild the same key from an ad and look the
 * entry up. fromJson reads the version and an array of entries, and it drops any entry whose key
 * cannot be built.
 */
package com.bytedance.sdk.openadsdk.core.preload;

import ad.text.codec.common.util.Decoder;

import ad.text.format.TextHelper;

import android.text.TextUtils;

import com.strings.runtime.codec.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CacheConfig {

    public int version;

    public Map<String, JSONObject> entries;

    /**
     * Both bounds are exclusive, so 20000 and 100000 give false and 20001 gives true; a version
     * that fromJson could not read is 0 and also gives false.
     */
    public boolean isValid() {
        return version > 20000 && version < 100000;
    }

    /**
     * Combines the two strings through TextHelper, starting from value and adding key. It returns
     * null when either string is null or empty, so callers must treat null as "no key".
     */
    public static String buildKey(String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return null;
        }
        StringBuilder newBuilderFrom = TextHelper.newBuilderFrom(value);
        return TextHelper.appendBytesStringReturn(new byte[]{111}, 182, newBuilderFrom, key);
    }

    public static CacheConfig fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        // optInt yields 0 when the field is missing or not numeric, so the version never stays
        // unset.
        int version = json.optInt(Decoder.decode(new byte[]{}, 209));
        JSONArray entriesArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 92));

        Map<String, JSONObject> resultEntries = new HashMap<>();

        if (entriesArray != null) {
            for (int i = 0; i < entriesArray.length(); i++) {
                JSONObject entry = entriesArray.optJSONObject(i);
                if (entry == null) {
                    continue;
                }
                String scope = entry.optString(Decoder.decode(new byte[]{}, 125), "");
                String key = entry.optString(StringDecoder.decode(new byte[]{}, 72), "");
                // The key is built twice with the same inputs; the first call only checks that
                // both fields are non-empty. An entry missing either field is skipped, and a later
                // entry with the same key replaces an earlier one in the map.
                if (TextUtils.isEmpty(buildKey(scope, key))) {
                    continue;
                }
                resultEntries.put(buildKey(scope, key), entry);
            }
        }

        CacheConfig resultConfig = new CacheConfig();
        resultConfig.entries = resultEntries;
        resultConfig.version = version;

        return resultConfig;
    }

}
