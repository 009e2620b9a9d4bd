/*
 * Turns a JSON object into a one-level map whose keys are composite strings built from the path to
 * each value, so callers can read nested values without walking the tree. The constructor only
 * stores the source, and values stays empty until flatten runs. Root members under two decoded
 * names get special handling: one holds an array of objects, and the other holds a JSON document
 * encoded as a string, some of whose object members go to flattenNested. Every other object is
 * expanded one level, and every other value is copied as is.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import guard.runtime.builder.support.StringBuilders;
import guard.runtime.text.codec.impl.Decoder;

import android.text.TextUtils;

import com.strings.codec.util.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlatJsonMap {
    private JSONObject json;
    /**
     * Filled only by flatten and flattenNested and never cleared, so a second flatten call
     * overwrites equal keys and keeps the rest.
     */
    private HashMap<String, Object> values = new HashMap<String, Object>();

    public FlatJsonMap(JSONObject json) {
        this.json = json;
    }

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    /**
     * An absent key and a key stored with a null value both yield null here; hasKey tells them
     * apart.
     */
    public Object getValue(String key) {
        if (values.containsKey(key)) {
            return values.get(key);
        }
        return null;
    }

    // Flattens the nested JSON into composite keys stored in a single map.
    public void flatten() {
        // Each root key is checked against the two decoded names first, then by value type. For
        // example, a root member "a" holding {"b": 1} reaches the third branch and stores 1 under
        // "a", a decoded separator, then "b".
        Iterator<String> rootKeys = json.keys();
        while (rootKeys.hasNext()) {
            final String key = rootKeys.next();
            Object value = json.opt(key);
            if (TextUtils.equals(Decoder.decode(new byte[]{}, 230), key)) {
                // A non-array value under this name stores nothing, and array elements that are
                // not objects are skipped by the null check.
                if (value instanceof JSONArray) {
                    for (int i = 0; i < ((JSONArray) value).length(); i++) {
                        JSONObject parent = ((JSONArray) value).optJSONObject(i);
                        if (parent != null) {
                            Iterator<String> pKeys = parent.keys();
                            while (pKeys.hasNext()) {
                                String pKey = pKeys.next();
                                Object pValue = parent.opt(pKey);
                                // The key is the root name, then the builder and index i passed to
                                // StringBuilders.appendIndex, then a decoded separator and the
                                // child key.
                                StringBuilder builder = StringBuilders.builderOf(key);
                                StringBuilders.appendIndex(new byte[]{}, 163, builder, i);
                                values.put(builder.append(StringDecoder.decode(new byte[]{}, 105)).append(pKey).toString(), pValue);
                            }
                        }
                    }
                }
            } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 71), key)) {
                // Only a string value is parsed. Text that is not a JSON object throws
                // JSONException, which is logged, and entries stored from earlier members stay in
                // the map.
                if (value instanceof String) {
                    try {
                        JSONObject baseMaterial = new JSONObject((String) value);
                        Iterator<String> materialKeys = baseMaterial.keys();
                        while (materialKeys.hasNext()) {
                            String mKey = materialKeys.next();
                            Object mValue = baseMaterial.opt(mKey);
                            // Arrays get one entry per element, keyed by root name, member name
                            // and position. Arrays under two decoded names fall to the last branch
                            // and are stored whole. For example, a member "m" holding [x, y] gives
                            // two keys ending in "m", a separator, then 0 and 1.
                            if ((mValue instanceof JSONArray)
                                    && !TextUtils.equals(mKey, Decoder.decode(new byte[]{}, 167))
                                    && !TextUtils.equals(mKey, StringDecoder.decode(new byte[]{}, 102))) {
                                for (int i = 0; i < ((JSONArray) mValue).length(); i++) {
                                    values.put(key + Decoder.decode(new byte[]{}, 173) + mKey + StringDecoder.decode(new byte[]{}, 214) + i,
                                            ((JSONArray) mValue).opt(i)
                                    );
                                }
                            } else if (mValue instanceof JSONObject && TextUtils.equals(mKey, Decoder.decode(new byte[]{}, 60))) {
                                Iterator<String> idKeys = ((JSONObject) mValue).keys();
                                while (idKeys.hasNext()) {
                                    String idKey = idKeys.next();
                                    Object idValue = ((JSONObject) mValue).opt(idKey);
                                    values.put(key + Decoder.decode(new byte[]{}, 202) + mKey + Decoder.decode(new byte[]{}, 96) + idKey, idValue
                                    );
                                }
                            } else if (mValue instanceof JSONObject && TextUtils.equals(mKey, Decoder.decode(new byte[]{}, 176))) {
                                flattenNested(key, mKey, mValue);
                            } else {
                                values.put(key + Decoder.decode(new byte[]{}, 157) + mKey, mValue);
                            }
                        }
                    } catch (JSONException e) {
                        LogUtils.log(e);
                    }
                }
            } else if (value instanceof JSONObject) {
                if (value != null) {
                    Iterator<String> nKeys = ((JSONObject) value).keys();
                    while (nKeys.hasNext()) {
                        String nKey = nKeys.next();
                        Object nValue = ((JSONObject) value).opt(nKey);
                        values.put(StringBuilders.builderOf(key).append(Decoder.decode(new byte[]{}, 217)).append(nKey).toString(), nValue);
                    }
                }
            } else {
                // Scalars, JSONObject.NULL and arrays under any other name are stored unchanged
                // under the root key.
                values.put(key, value);
                if (value instanceof String) {
                    values.put(key, value);
                }
            }
        }
    }

    /**
     * Expands one object member of the string-encoded document, with parentKey and midKey as the
     * key prefix. The cast needs parent to be a JSONObject, which the instanceof check in flatten
     * ensures.
     */
    private void flattenNested(String parentKey, String midKey, Object parent) {
        Iterator<String> nestedKeys = ((JSONObject) parent).keys();
        while (nestedKeys.hasNext()) {
            String nKey = nestedKeys.next();
            Object nValue = ((JSONObject) parent).opt(nKey);
            // Under one decoded name, an array is read as a list of objects. Each entry's key is
            // built from parentKey, midKey, nKey and i through StringBuilders helpers, then a
            // decoded separator and the entry name.
            if ((nValue instanceof JSONArray) && TextUtils.equals(nKey, Decoder.decode(new byte[]{}, 15))) {
                for (int i = 0; i < ((JSONArray) nValue).length(); i++) {
                    JSONObject xRule = ((JSONArray) nValue).optJSONObject(i);
                    Iterator<String> ruleKeys = xRule.keys();
                    while (ruleKeys.hasNext()) {
                        String rKey = ruleKeys.next();
                        Object rValue = xRule.opt(rKey);
                        StringBuilder builder = StringBuilders.builderOf(parentKey);
                        StringBuilders.appendSegment(new byte[]{}, 24, builder, midKey);
                        StringBuilders.appendKey(new byte[]{-82}, 108, builder, nKey);
                        StringBuilders.appendOrdinal(new byte[]{-112}, 31, builder, i);
                        values.put(builder.append(Decoder.decode(new byte[]{}, 115)).append(rKey).toString(), rValue);
                    }
                }
            } else {
                // Every other entry, including arrays under other names, is stored whole under
                // parentKey, midKey via appendSegment, a separator and the entry name.
                StringBuilder builder = StringBuilders.builderOf(parentKey);
                StringBuilders.appendSegment(new byte[]{}, 66, builder, midKey);
                values.put(builder.append(StringDecoder.decode(new byte[]{}, 158)).append(nKey).toString(), nValue);
            }
        }
    }
}
