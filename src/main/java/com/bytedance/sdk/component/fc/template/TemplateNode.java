/*
 * Holds one template item read from JSON: an id, a version, a label, a string map of attributes,
 * and three lists of ItemCondition pairs. Each pair links another item's id to an expression. The
 * constructor runs parse once, and the getters hand out the live collections, so a caller that
 * changes them changes this node. TemplateTree reads these lists to choose related items: the pre-
 * and post-condition lists go through its shared filter, and the plain conditions go through
 * selectItems.
 */
package com.bytedance.sdk.component.fc.template;

import obfuscation.runtime.strings.codec.impl.StringDecoder;

import com.obfuscation.text.codec.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateNode {

    /**
     * Values are stored through optString, so a nested object or number is kept as its string
     * form.
     */
    private final Map<String, String> attributes = new HashMap<String, String>();

    /**
     * Filled either from an array or from a single object under another key, never from both; see
     * parse.
     */
    private List<ItemCondition> conditions = new ArrayList<ItemCondition>();

    private final List<ItemCondition> preConditions = new ArrayList<ItemCondition>();

    private final List<ItemCondition> postConditions = new ArrayList<ItemCondition>();

    /**
     * id 用来标识item
     */
    private String id;

    /**
     * 标识编号版本
     */
    private int version;

    private String label;

    public TemplateNode(JSONObject json) {
        parse(json);
    }

    public List<ItemCondition> getPreConditions() {
        return preConditions;
    }

    public Map<String, String> getAttributes() {
        return this.attributes;
    }

    public List<ItemCondition> getConditions() {
        return this.conditions;
    }

    public String getLabel() {
        return label;
    }

    public String getId() {
        return id;
    }

    public List<ItemCondition> getPostConditions() {
        return postConditions;
    }

    public void parse(JSONObject json) {
        if (json == null) {
            return;
        }

        // Missing keys give an empty string for id and label and 0 for version. A node parsed from
        // a non-null object therefore has a non-null id.
        this.id = json.optString(StringDecoder.decode(new byte[]{}, 23));
        this.version = json.optInt(StringDecoder.decode(new byte[]{}, 128));
        this.label = json.optString(StringDecoder.decode(new byte[]{}, 166));

        // The attributes object must be present. If it is absent, optJSONObject returns null,
        // keys() throws, and construction fails.
        final JSONObject attributeObj = json.optJSONObject(StringDecoder.decode(new byte[]{},
            93));
        Iterator<String> it = attributeObj.keys();
        while (it.hasNext()) {
            String key = it.next();
            String value = attributeObj.optString(key);
            this.attributes.put(key, value);
        }

        // An array under this key takes priority. Only when it is absent is a single condition
        // object read from a different key.
        JSONArray conditionArray = json.optJSONArray(TextDecoder.decode(new byte[]{}, 22));
        if (conditionArray != null) {
            for (int i = 0; i < conditionArray.length(); i++) {
                JSONObject conditionObj = conditionArray.optJSONObject(i);
                // Array elements that are not JSON objects are skipped, not reported.
                if (conditionObj == null) {
                    continue;
                }
                // Missing fields become empty strings. An empty expression later counts as
                // satisfied in TemplateTree.checkCondition.
                this.conditions.add(new TemplateNode.ItemCondition(
                    conditionObj.optString(TextDecoder.decode(new byte[]{}, 43)),
                    conditionObj.optString(StringDecoder.decode(new byte[]{}, 1))));
            }
        } else {
            JSONObject conditionObj = json.optJSONObject(StringDecoder.decode(new byte[]{}, 25));
            if (conditionObj != null) {
                this.conditions.add(new TemplateNode.ItemCondition(
                    conditionObj.optString(StringDecoder.decode(new byte[]{},
                        110)),
                    conditionObj.optString(TextDecoder.decode(new byte[]{}, 227))));
            }
        }

        // Pre- and post-condition arrays sit inside one nested object. A missing object or array
        // is replaced by an empty one, so the loops below simply run zero times.
        JSONObject conditionsObj = json.optJSONObject(StringDecoder.decode(new byte[]{}, 242));
        if (conditionsObj == null) {
            conditionsObj = new JSONObject();
        }
        JSONArray preConditionArray = conditionsObj.optJSONArray(StringDecoder.decode(new byte[]{}, 238));
        if (preConditionArray == null) {
            preConditionArray = new JSONArray();
        }
        for (int i = 0; i < preConditionArray.length(); i++) {
            JSONObject conditionObj = preConditionArray.optJSONObject(i);
            if (conditionObj == null) {
                continue;
            }
            // Each pre-condition keeps the order of the JSON array, and TemplateTree's filter
            // returns matches in that same order.
            TemplateNode.ItemCondition itemCondition = new TemplateNode.ItemCondition(
                conditionObj.optString(StringDecoder.decode(new byte[]{}, 191)),
                conditionObj.optString(TextDecoder.decode(new byte[]{}, 55)));
            this.preConditions.add(itemCondition);
        }

        JSONArray postConditionArray = conditionsObj.optJSONArray(TextDecoder.decode(new byte[]{}, 213));
        if (postConditionArray == null) {
            postConditionArray = new JSONArray();
        }
        for (int i = 0; i < postConditionArray.length(); i++) {
            JSONObject conditionObj = postConditionArray.optJSONObject(i);
            if (conditionObj == null) {
                continue;
            }
            // Built like the pre-conditions but from the other array, with its own field keys.
            TemplateNode.ItemCondition itemCondition =new TemplateNode.ItemCondition(
                conditionObj.optString(TextDecoder.decode(new byte[]{}, 51)),
                conditionObj.optString(TextDecoder.decode(new byte[]{}, 111)));
            this.postConditions.add(itemCondition);
        }

    }

    /**
     * An immutable pair of a target item id and a condition expression, both taken as strings from
     * the JSON.
     */
    public static class ItemCondition {
        private String itemId;
        private String expression;

        public ItemCondition(String itemId, String expression) {
            this.itemId = itemId;
            this.expression = expression;
        }

        public String getExpression() {
            return expression;
        }


        public String getItemId() {
            return itemId;
        }
    }


}
