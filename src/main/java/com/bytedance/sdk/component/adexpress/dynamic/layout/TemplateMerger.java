/*
 * Picks the config item whose type matches and builds a merged JSON from its data. It overlays one
 * nested object onto another and copies the item's top-level keys, dropping one and replacing
 * another with that merged object. Next it adds a fixed key and value, then overlays one section
 * of extra onto a section of the result. Returns null for an empty list, no matching type, or an
 * item without data.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import ad.text.codec.strings.core.Decoder;

import android.text.TextUtils;

import com.protect.strings.codec.StringDecoder;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateConfig2;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateMerger {
    /**
     * The first non-null item with a matching type wins; later duplicates are ignored.
     */
    public JSONObject findAndMerge(List<TemplateConfig2.Item> items, int type, JSONObject extra) {
        TemplateConfig2.Item item2 = null;
        if (items == null || items.size() <= 0) {
            return null;
        }
        Iterator<TemplateConfig2.Item> it2 = items.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            TemplateConfig2.Item i = it2.next();
            if (i != null && i.type == type) {
                item2 = i;
                break;
            }
        }
        if (item2 == null) {
            return null;
        }
        JSONObject item = item2.data;
        if (item == null) {
            return null;
        }
        return mergeJson(item, extra);
    }

    /**
     * target is the object stored inside item, so the puts below change the item's own data, and
     * later calls see the merged values.
     */
    private static JSONObject mergeJson(JSONObject item, JSONObject extra) {
        JSONObject obj = new JSONObject();
        try {
            JSONObject target = item.optJSONObject(Decoder.decode(new byte[]{}, 112));
            JSONObject additions = item.optJSONObject(StringDecoder.decode(new byte[]{}, 135));
            // On a key collision, the additions value overwrites the target value.
            Iterator<String> keys = additions.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                target.put(key, additions.opt(key));
            }
            Iterator<String> itemKeys = item.keys();
            while (itemKeys.hasNext()) {
                String key2 = itemKeys.next();
                // One top-level key is left out entirely, and another is swapped for the merged
                // target.
                if (!TextUtils.equals(key2, StringDecoder.decode(new byte[]{}, 52))) {
                    if (TextUtils.equals(key2, Decoder.decode(new byte[]{}, 254))) {
                        obj.put(key2, target);
                    } else {
                        obj.put(key2, item.opt(key2));
                    }
                }
            }
            // Added after the copy, so it overwrites any same-named key taken from the item.
            obj.put(Decoder.decode(new byte[]{}, 84), Decoder.decode(new byte[]{}, 101));
            JSONObject extraSection = extra.optJSONObject(StringDecoder.decode(new byte[]{}, 52));
            JSONObject mergedSection = obj.optJSONObject(StringDecoder.decode(new byte[]{}, 248));
            // The overlay happens only when both sections exist; one key is never copied, and
            // extra's values win on collision.
            if (!(extraSection == null || mergedSection == null)) {
                Iterator<String> keys2 = extraSection.keys();
                while (keys2.hasNext()) {
                    String key3 = keys2.next();
                    if (!Decoder.decode(new byte[]{}, 142).equals(key3)) {
                        mergedSection.put(key3, extraSection.opt(key3));
                    }
                }
            }
        } catch (JSONException e) {
        }
        return obj;
    }
}
