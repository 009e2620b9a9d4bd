/*
 * Reads template JSON by asset path through TemplateJsonCache.loadJson2 and pulls nested objects
 * or strings out of it by fixed keys, returning null when the file or a nested object is absent.
 * The merge helpers combine objects key by key: copyMissingKeys keeps keys the target already has,
 * while mergeAll lets later sources overwrite earlier ones. buildUrl joins a host and path when
 * AdContext.isEnabled() is true and otherwise hands the host alone to UrlUtils.prefixUrl.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import ad.text.format.TextHelper;

import com.guard.text.codec.StringDecoder;
import com.bytedance.sdk.component.adexpress.AdContext;
import com.bytedance.sdk.component.adexpress.TemplateJsonCache;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigUtils {

    public static String buildUrl(String host, String path) {
        if (AdContext.isEnabled()) {
            // A host with no dot gets a constant appended through TextHelper before joining. host
            // must be non-null here.
            if (host.indexOf('.') < 0) {
                StringBuilder builder = TextHelper.newBuilderFrom(host);
                host = TextHelper.appendBytesOnly(new byte[]{}, 253, builder);
            }
            StringBuilder builder = TextHelper.newBuilderFrom(path);
            // The result starts with the path, and TextHelper then appends a constant followed by
            // the host.
            return TextHelper.appendBytesStringReturn(new byte[]{}, 160, builder, host);
        }
        // With the flag off, the path is ignored entirely.
        return UrlUtils.prefixUrl(host);
    }

    public static void fillConfigDefaults(String assetPath, JSONObject target) {
        JSONObject root = TemplateJsonCache.loadJson2(assetPath);
        if (root == null) return;

        if (target == null) {
            target = new JSONObject();
        }

        JSONObject template = root.optJSONObject(StringDecoder.decode(new byte[]{}, 210));
        if (template == null) return;

        // Template keys are added to the caller's target object, and keys it already holds keep
        // their values.
        copyMissingKeys(template, target);
    }

    public static JSONObject mergeConfigWithDefaults(String assetPath,
                                                     JSONObject source,
                                                     JSONObject overrides) {
        JSONObject root = TemplateJsonCache.loadJson2(assetPath);
        if (root == null) return null;

        JSONObject target = (source == null) ? new JSONObject() : source;
        JSONObject template = root.optJSONObject(
                protect.strings.decode.support.core.Decoder.decode(new byte[]{}, 135)
        );

        // Overrides come first, then template, then target, so later arguments win. For example,
        // {a:1}, {a:2}, {a:3} merge to {a:3}, meaning the source's own value beats overrides. A
        // null template is skipped.
        return mergeAll(overrides, template, target);
    }

    private static void copyMissingKeys(JSONObject from, JSONObject to) {
        if (to == null) to = new JSONObject();
        if (from == null) return;

        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // A key already present in the destination is never overwritten.
            if (!to.has(key)) {
                try {
                    to.put(key, from.opt(key));
                } catch (JSONException e) {
                    LogUtils.logError(e);
                }
            }
        }
    }

    /**
     * Returns a new object, leaving the arguments unchanged. Null sources are skipped, and no
     * arguments give an empty object. Nested values are put by reference, not copied.
     */
    public static JSONObject mergeAll(JSONObject... sources) {
        JSONObject result = new JSONObject();
        for (JSONObject src : sources) {
            if (src == null) continue;

            Iterator<String> keys = src.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    result.put(key, src.opt(key));
                } catch (JSONException e) {
                    LogUtils.logError(e);
                }
            }
        }
        return result;
    }

    public static String getConfigString(String assetPath) {
        JSONObject root = TemplateJsonCache.loadJson2(assetPath);
        if (root == null) return null;

        JSONObject config = root.optJSONObject(
                protect.strings.decode.support.core.Decoder.decode(new byte[]{}, 176));
        if (config == null) return null;

        // optString yields an empty string for a missing key, while a missing file or nested
        // object yields null.
        return config.optString(
                protect.strings.decode.support.core.Decoder.decode(new byte[]{}, 24));
    }

    public static String getConfigValue(String assetPath, String key) {
        JSONObject root = TemplateJsonCache.loadJson2(assetPath);
        if (root == null) return null;

        JSONObject config = root.optJSONObject(
                protect.strings.decode.support.core.Decoder.decode(new byte[]{}, 45));
        if (config == null) return null;

        // Same contract: null for a missing file or config object, an empty string for a missing
        // key.
        return config.optString(key);
    }

    public static JSONObject getFirstItemData(JSONArray array) {
        // Returns null for a null or empty array, a first element that is not an object, or a
        // first element without the fixed key.
        if (array == null || array.length() <= 0) return null;

        JSONObject first = array.optJSONObject(0);
        if (first == null) return null;

        return first.optJSONObject(
                protect.strings.decode.support.core.Decoder.decode(new byte[]{}, 5));
    }
}
