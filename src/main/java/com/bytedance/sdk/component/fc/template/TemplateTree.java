/*
 * Builds a named set of TemplateNode items from a JSON object whose first key is the tree name. It
 * picks items by evaluating condition expressions against a JSON context. Items are indexed by id,
 * and the one whose id matches a configured name becomes the default. When a lazy flag is set,
 * parsing waits until getItemByName or getDefaultItem is first called. The three select methods
 * walk a node's condition lists, look up each target item and keep it when checkCondition holds.
 * checkCondition first copies the extra map into the JSON context, then compiles and evaluates the
 * expression.
 */
package com.bytedance.sdk.component.fc.template;

import obfuscation.runtime.strings.codec.impl.StringDecoder;

import android.text.TextUtils;

import com.bytedance.adsdk.jsonfunc.expression.ExpressionEvaluator;
import com.obfuscation.text.codec.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateTree {

    // tree name
    private String rootName;
    /**
     * Keyed by TemplateNode.getId(). A later item with the same id replaces the earlier one.
     */
    private final Map<String, TemplateNode> itemsByName = new HashMap<>();
    private TemplateNode defaultItem;
    private String rootId;
    private boolean lazyLoaded = false;
    private JSONObject pendingJson;

    public TemplateTree(JSONObject json) {
        // Only the first key from keys() names the tree. The input must have at least one key, or
        // next() throws.
        Iterator<String> nameIterator = json.keys();
        this.rootName = nameIterator.next();
        JSONObject mainJson = json.optJSONObject(rootName);
        this.rootId = mainJson.optString(StringDecoder.decode(new byte[]{}, 179));
        // optBoolean yields false when the key is absent, so parsing happens eagerly by default.
        lazyLoaded = mainJson.optBoolean(StringDecoder.decode(new byte[]{}, 181));
        if (!lazyLoaded) {
            parseItems(mainJson);
        } else {
            this.pendingJson = mainJson;
        }
    }

    private void parseItems(JSONObject mainJson) {
        // The items array must be present, since its length is read without a null check.
        JSONArray items = mainJson.optJSONArray(StringDecoder.decode(new byte[]{},
          84));

        for (int i=0;i< items.length();i++) {
            JSONObject jsonObject = items.optJSONObject(i);
            TemplateNode item = new TemplateNode(jsonObject);

            itemsByName.put(item.getId(), item);
            // The default id is compared on every pass. With duplicate ids, the last matching item
            // becomes the default.
            String defaultName = mainJson.optString(StringDecoder.decode(new byte[]{}, 191));
            if (item.getId().equals(defaultName)) {
                this.defaultItem = item;
            }
        }
    }

    /**
     * Unlike filterItems, this adds the looked-up item even when no item has that id, so the
     * returned list can hold null entries.
     */
    public List<TemplateNode> selectItems(TemplateNode node, JSONObject context, Map<String, Object> extendContext) {
        List<TemplateNode.ItemCondition> itemConditions = node.getConditions();
        final List<TemplateNode> selectedItems = new ArrayList<TemplateNode>();
        for (TemplateNode.ItemCondition itemCondition : itemConditions) {
            if (itemCondition == null) {
                continue;
            }
            if (checkCondition(itemCondition.getExpression(), context, extendContext)) {
                TemplateNode selectedItem = getItemByName(itemCondition.getItemId());
                selectedItems.add(selectedItem);
            }
        }
        return selectedItems;
    }

    public String getName() {
        return this.rootName;
    }

    public List<TemplateNode> selectPostItems(TemplateNode templateNode, JSONObject viewDataObj, Map<String, Object> extendContext) {
        List<TemplateNode.ItemCondition> itemConditions = templateNode.getPostConditions();
        return filterItems(viewDataObj, extendContext, itemConditions);
    }

    /**
     * With lazy loading on, the pending JSON is parsed before the map is consulted.
     */
    public TemplateNode getItemByName(String itemId) {
        if (lazyLoaded) {
            parseItems(pendingJson);
        }
        return itemsByName.get(itemId);
    }

    public TemplateNode getDefaultItem() {
        if (lazyLoaded) {
            parseItems(pendingJson);
        }
        return this.defaultItem;
    }

    public List<TemplateNode> selectPreItems(TemplateNode node, JSONObject context, Map<String, Object> extendContext) {
        List<TemplateNode.ItemCondition> itemConditions = node.getPreConditions();
        return filterItems(context, extendContext, itemConditions);
    }

    /**
     * Results keep the order of the conditions. Ids with no item are dropped, and because &&
     * short-circuits, their expressions are never evaluated.
     */
    private List<TemplateNode> filterItems(JSONObject context, Map<String, Object> extendContext, List<TemplateNode.ItemCondition> conditions) {
        List<TemplateNode.ItemCondition> itemConditions = conditions;
        final List<TemplateNode> selectedItems = new ArrayList<TemplateNode>();
        if (itemConditions.isEmpty()) {
            return selectedItems;
        }

        for (TemplateNode.ItemCondition itemCondition : itemConditions) {
            if (itemCondition == null) {
                continue;
            }
            TemplateNode item = getItemByName(itemCondition.getItemId());
            if (item != null && checkCondition(itemCondition.getExpression(), context, extendContext)) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    /**
     * An empty condition or a null extendContext counts as true. Otherwise each entry with a
     * non-empty key is written into context, which changes the caller's JSONObject for later calls
     * as well.
     */
    private static boolean checkCondition(String condition, JSONObject context, Map<String, Object> extendContext) {
        if (TextUtils.isEmpty(condition) || extendContext == null) {
            return true;
        }
        try {
            for (Map.Entry<String, Object> entry: extendContext.entrySet()) {
                String key = entry.getKey();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                context.put(key, entry.getValue());
            }
            // only wrapped expressions are evaluated; anything else counts as false
            if (condition.startsWith(StringDecoder.decode(new byte[]{}, 111))
                    && condition.endsWith(TextDecoder.decode(new byte[]{-45}, 135))) {
                // Drops the first two characters and the last one. For a 10-character condition,
                // this keeps indices 2 through 8, which is seven characters.
                String cond = condition.substring(2, condition.length() - 1);
                final ExpressionEvaluator evaluator = ExpressionEvaluator.compile(cond);
                // Only a result whose string form equals "true", ignoring case, passes. A null
                // result or any thrown error falls through to false.
                return Boolean.parseBoolean(evaluator.evaluate(context).toString());
            }

        } catch (Throwable ignore){

        }
        return false;
    }
}
