/*
 * Builds a template description from JSON whose item list arrives as an array encoded in a string,
 * each item carrying an integer type and its own string-encoded JSON object.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import guard.runtime.text.codec.impl.Decoder;

import com.strings.codec.util.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateConfig2 {

    public String name;
    public String version;
    public String templateId;
    public List<Item> items;

    public static class Item {
        public int type;
        public JSONObject data;
    }

    /**
     * Returns null only for null input. Missing string fields become empty strings through
     * optString, and items is never null.
     */
    public static TemplateConfig2 parse(JSONObject json) {
        if (json == null) return null;

        TemplateConfig2 td = new TemplateConfig2();
        String itemData = json.optString(Decoder.decode(new byte[]{}, 53));
        ArrayList<Item> items = new ArrayList<Item>();
        // A single JSONException ends the loop and is logged. It can come from the outer array
        // text (an empty string also fails) or from one item's data. Items parsed before it are
        // kept, and non-object entries are skipped.
        try {
            JSONArray datas = new JSONArray(itemData);
            for (int i = 0; i < datas.length(); i++) {
                JSONObject data = datas.optJSONObject(i);
                if (data != null) {
                    Item item = new Item();
                    item.type = data.optInt(StringDecoder.decode(new byte[]{}, 226));
                    item.data = new JSONObject(data.optString(StringDecoder.decode(new byte[]{}, 195)));
                    items.add(item);
                }
            }
        } catch (JSONException e) {
            LogUtils.log(e);
        }
        td.items = items;
        td.templateId = json.optString(Decoder.decode(new byte[]{}, 222));
        td.name = json.optString(StringDecoder.decode(new byte[]{}, 121));
        td.version = json.optString(Decoder.decode(new byte[]{}, 90));
        return td;
    }
}
