/*
 * Builds a tree of Node2 objects from a JSON schema, copying each JSON element's own fields into
 * its node's props. The constructor picks the root element, an optional map of named child
 * definitions, a name and an alias from the schema, and sets a fallback flag. getRootNode calls
 * buildNode, which either parses the root element directly or, in fallback mode, places it under a
 * synthesized root whose props come from fixed values, the spacing and numbers in the template
 * data. parseNode recurses through each element's item array, taking items inline or by name from
 * the child definitions. setSpacing must run before getRootNode for its values to reach the
 * fallback root.
 */
package com.bytedance.adsdk.ugeno.animation;

import ad.text.format.TextHelper;

import android.text.TextUtils;

import com.guard.strings.codec.StringDecoder;
import com.bytedance.adsdk.ugeno.expression.ExpressionParser;
import com.bytedance.adsdk.ugeno.util.JsonUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import guard.runtime.codec.strings.impl.Decoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NodeTree {

    /**
     * Used to resolve item tag expressions and, in fallback mode, to read an ad configuration
     * string; assigned only when the schema is non-null.
     */
    private JSONObject templateData;
    /**
     * Root element taken from one of two schema keys; when it is absent, parseNode returns null
     * for it.
     */
    private JSONObject nodeJson;
    /**
     * Map from names to element JSON, read by getChildNodes and used to resolve referenced items
     * in parseNode; may be null.
     */
    private JSONObject childDefinitions;
    /**
     * Copied into the key of every node built, the fallback root included.
     */
    private String name;
    /**
     * Copied into each node's tag; stays null unless the node reference holds the matching key.
     */
    private String alias;
    /**
     * Per-source data strings looked up by appendChildData; when null, no merge happens.
     */
    private JSONObject cacheJson;
    /**
     * Switches buildNode to wrapping the parsed root and changes how one type's title is formed in
     * parseNode.
     */
    private boolean fallback;

    /**
     * Only values above zero are written into the fallback root's props.
     */
    private float startSpacing;
    private float endSpacing;

    /**
     * Passes null child data, so appendChildData merges nothing for trees made this way.
     */
    public NodeTree(JSONObject schema, JSONObject templateData) {
        this(schema, templateData, null);
    }

    /**
     * With a null schema every field keeps its default: fallback is false and nodeJson is null, so
     * getRootNode returns null.
     */
    public NodeTree(JSONObject schema, JSONObject templateData, JSONObject childrenData) {
        if (schema != null) {
            if (schema.has(StringDecoder.decode(new byte[]{}, 170))) {
                nodeJson = schema.optJSONObject(StringDecoder.decode(new byte[]{}, 166));
            } else {
                nodeJson = schema.optJSONObject(Decoder.decode(new byte[]{}, 21));
            }
            childDefinitions = schema.optJSONObject(Decoder.decode(new byte[]{}, 203));
            JSONObject nodeRef = null;
            if (schema.has(Decoder.decode(new byte[]{}, 195))) {
                nodeRef = schema.optJSONObject(Decoder.decode(new byte[]{}, 211));
            } else {
                nodeRef = schema.optJSONObject(Decoder.decode(new byte[]{}, 5));
            }
            // Name comes from the node reference when one exists; otherwise a fixed name and
            // fallback are set only if the schema has a separate marker key, and if neither holds,
            // name stays null.
            if (nodeRef != null) {
                if (schema.has(Decoder.decode(new byte[]{}, 38))) {
                    fallback = true;
                    name = nodeRef.optString(StringDecoder.decode(new byte[]{}, 159));
                    // A missing or empty name in fallback mode is replaced by a fixed default.
                    if (TextUtils.isEmpty(name)) {
                        name = Decoder.decode(new byte[]{}, 98);
                    }
                } else {
                    name = nodeRef.optString(StringDecoder.decode(new byte[]{}, 200));
                }
                if (nodeRef.has(StringDecoder.decode(new byte[]{}, 187))) {
                    alias = nodeRef.optString(StringDecoder.decode(new byte[]{}, 64));
                }
            } else if (schema.has(Decoder.decode(new byte[]{}, 252))) {
                name = Decoder.decode(new byte[]{}, 25);
                fallback = true;
            }
            this.templateData = templateData;
            this.cacheJson = childrenData;
        }
    }

    /**
     * Runs on each getRootNode call, so each call returns a new tree; callers needing the same
     * node instances must keep the result.
     */
    private Node2 buildNode() {
        if (!isFallback()) {
            return parseNode(nodeJson, null);
        }

        Node2 root = new Node2();
        Node2.setTitleOf(root, StringDecoder.decode(new byte[]{}, 168));
        Node2.setTypeOf(root, Decoder.decode(new byte[]{}, 6));
        // A JSONException from any put or from parsing the config string ends this block early,
        // leaving the props added so far; the root is still returned.
        JSONObject props = new JSONObject();
        try {
            props.put(StringDecoder.decode(new byte[]{}, 68), StringDecoder.decode(new byte[]{}, 185));
            props.put(StringDecoder.decode(new byte[]{}, 18), Decoder.decode(new byte[]{}, 107));
            props.put(StringDecoder.decode(new byte[]{}, 119), StringDecoder.decode(new byte[]{}, 133));
            props.put(Decoder.decode(new byte[]{}, 110), false);
            props.put(Decoder.decode(new byte[]{}, 46), Decoder.decode(new byte[]{}, 244));
            props.put(Decoder.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 214));

            // Example: setSpacing(12f, 0f) adds only the start value; with both at 0 neither key
            // is added.
            if (startSpacing > 0) {
                props.put(StringDecoder.decode(new byte[]{}, 59), startSpacing);
            }
            if (endSpacing > 0) {
                props.put(Decoder.decode(new byte[]{}, 110), endSpacing);
            }
            // Requires non-null templateData; each of the two config numbers is copied only when
            // positive, so 0 or a missing value leaves that prop unset.
            String adConfig = templateData.optString(StringDecoder.decode(new byte[]{}, 248));
            if (!TextUtils.isEmpty(adConfig)) {
                // A malformed config string throws here and skips the remaining config props.
                JSONObject adConfigJson = new JSONObject(adConfig);
                if (adConfigJson.optInt(Decoder.decode(new byte[]{}, 116)) > 0) {
                    props.put(Decoder.decode(new byte[]{}, 154), adConfigJson.optInt(StringDecoder.decode(new byte[]{}, 43)));
                }
                if (adConfigJson.optInt(Decoder.decode(new byte[]{}, 220)) > 0) {
                    props.put(Decoder.decode(new byte[]{}, 138), adConfigJson.optInt(Decoder.decode(new byte[]{}, 129)));
                }
            }
        } catch (JSONException e) {
        }
        Node2.setPropsOf(root, props);
        Node2.setParentOf(root, (Node2) null);
        Node2.setKeyOf(root, name);
        Node2.setTagOf(root, alias);

        // The real root element is parsed with the synthesized node as parent and becomes its only
        // child.
        Node2 child = parseNode(nodeJson, root);

        root.appendChild(child);

        return root;
    }

    /**
     * Returns null, not an empty list, when there are no definitions; each definition is parsed as
     * a parentless tree, and entries whose value is not a JSON object are dropped.
     */
    public List<Node2> getChildNodes() {
        if (childDefinitions == null) {
            return null;
        }
        List<Node2> children = new ArrayList<>();
        Iterator<String> keys = childDefinitions.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject node = childDefinitions.optJSONObject(key);
            Node2 v = parseNode(node, null);
            if (v != null) {
                children.add(v);
            }
        }
        return children;
    }

    public boolean isFallback() {
        return fallback;
    }

    public String getName() {
        return name;
    }

    public Node2 getRootNode() {
        return buildNode();
    }

    /**
     * Null-safe: false for a null node as well as for missing props.
     */
    public static boolean hasProps(Node2 node2) {
        return node2 != null && Node2.getPropsOf(node2) != null;
    }

    /**
     * True only when one prop equals a fixed value; a null node or null props gives false.
     */
    public boolean checkEnabled(Node2 node2) {
        if (node2 == null) {
            return false;
        }
        JSONObject props = node2.getProps();
        if (props == null) {
            return false;
        }
        return TextUtils.equals(props.optString(Decoder.decode(new byte[]{}, 55)), Decoder.decode(new byte[]{}, 242));
    }

    /**
     * Stored only; takes effect on the next getRootNode call and only in fallback mode.
     */
    public void setSpacing(float startSpacing, float endSpacing) {
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
    }

    /**
     * Returns null for a null element; props is a shallow copy of all the element's fields except
     * one excluded key, so nested objects and arrays are shared with the element.
     */
    private Node2 parseNode(JSONObject element, Node2 parent) {
        if (element == null) {
            return null;
        }

        // Type is read from one of two keys, chosen by which one the element has.
        String type;
        if (element.has(Decoder.decode(new byte[]{}, 143))) {
            type = element.optString(StringDecoder.decode(new byte[]{}, 215));
        } else {
            type = element.optString(StringDecoder.decode(new byte[]{}, 204));
        }
        String key = element.optString(StringDecoder.decode(new byte[]{}, 117));
        JSONObject props = new JSONObject();
        Iterator<String> keys = element.keys();
        while (keys.hasNext()) {
            String attrName = keys.next();
            if (TextUtils.equals(attrName, StringDecoder.decode(new byte[]{}, 146))) {
                continue;
            }
            try {
                props.put(attrName, element.opt(attrName));
            } catch (JSONException e) {
                LogUtils.error(e);
            }
        }

        Node2 node = new Node2();
        // The type field receives the element's key string, while the title receives the element's
        // type.
        Node2.setTypeOf(node, key);

        // In fallback mode one particular type gets a suffix on its title; any other title is the
        // type as read.
        if (fallback && TextUtils.equals(StringDecoder.decode(new byte[]{}, 188), type)) {
            Node2.setTitleOf(node, TextHelper.newBuilderFrom(type).append(Decoder.decode(new byte[]{}, 120)).toString());
        } else {
            Node2.setTitleOf(node, type);
        }
        Node2.setPropsOf(node, props);
        Node2.setParentOf(node, parent);
        // Every node carries the tree-wide name and alias, not values from its own element.
        Node2.setKeyOf(node, name);
        Node2.setTagOf(node, alias);

        JSONObject source = null;
        // Source is attached only when props hold this key; optJSONObject yields null when the
        // value is not an object.
        if (props.has(Decoder.decode(new byte[]{}, 102))) {
            source = props.optJSONObject(StringDecoder.decode(new byte[]{}, 204));
            Node2.setSourceOf(node, source);
        }

        // Cached data is merged only for one node type, and only after props were already copied
        // from the element.
        if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 88))) {
            appendChildData(element, Node2.getPropsOf(node));
        }

        // A missing or empty item array leaves the node without children and its children list
        // null.
        JSONArray itemsJson = element.optJSONArray(StringDecoder.decode(new byte[]{}, 60));
        if (itemsJson != null && itemsJson.length() > 0) {
            int invalidAppendCount = 0;
            for (int i = 0; i < itemsJson.length(); i++) {
                JSONObject item = itemsJson.optJSONObject(i);

                JSONObject realItemJson = item;

                // Read from the parent element, so this is the same on every iteration; when it
                // matches a fixed value, each item is a reference whose resolved tag names an
                // entry in childDefinitions.
                String nodeTypeInfo = null;
                if (element.has(StringDecoder.decode(new byte[]{}, 38))) {
                    nodeTypeInfo = element.optString(Decoder.decode(new byte[]{}, 204));
                } else {
                    nodeTypeInfo = element.optString(StringDecoder.decode(new byte[]{}, 166));
                }
                String itemTagTypeInfo = item.optString(Decoder.decode(new byte[]{}, 186));
                // The item's tag may be an expression, resolved against templateData before
                // lookup.
                itemTagTypeInfo = ExpressionParser.resolveTemplate(itemTagTypeInfo, this.templateData);
                Node2 itemNode = null;
                if (TextUtils.equals(nodeTypeInfo, StringDecoder.decode(new byte[]{}, 244))) {
                    // With no definitions, or a name missing from them, itemNode is null and is
                    // counted as skipped below.
                    if (childDefinitions == null) {
                        itemNode = null;
                    } else {
                        realItemJson = childDefinitions.optJSONObject(itemTagTypeInfo);
                        itemNode = parseNode(realItemJson, node);
                    }
                } else {
                    itemNode = parseNode(item, node);
                }

                if (itemNode != null) {
                    // Enabled and hidden are derived from the child's own props.
                    itemNode.setEnabled(checkEnabled(itemNode));
                    itemNode.setHidden(checkHidden(itemNode));
                }

                // nodes flagged to go last are appended; the others keep their order in front of them
                if (checkAppendLast(itemNode)) {
                    invalidAppendCount++;
                    node.addChild(itemNode);
                } else if (itemNode != null) {
                    // i minus invalidAppendCount equals the number of in-order children already
                    // placed, keeping them ahead of last-flagged ones: for items A (flagged last),
                    // B, null, C the list goes [A], [B, A], then C at 3 - 2 = 1, giving [B, C, A].
                    node.insertChild(i - invalidAppendCount, itemNode);
                } else {
                    invalidAppendCount++;
                }
            }
        }

        return node;
    }

    /**
     * True only when one prop equals a fixed value; null nodes give false, so in parseNode they
     * fall to the skip branch.
     */
    public boolean checkAppendLast(Node2 node2) {
        if (node2 == null) {
            return false;
        }
        JSONObject props = node2.getProps();
        if (props == null) {
            return false;
        }
        return TextUtils.equals(props.optString(Decoder.decode(new byte[]{}, 48)), Decoder.decode(new byte[]{}, 12));
    }

    /**
     * True only when one prop equals a fixed value; null node or props gives false.
     */
    public boolean checkHidden(Node2 node2) {
        if (node2 == null) {
            return false;
        }
        JSONObject props = node2.getProps();
        if (props == null) {
            return false;
        }
        return TextUtils.equals(props.optString(Decoder.decode(new byte[]{}, 70)), Decoder.decode(new byte[]{}, 240));
    }

    /**
     * Looks up a JSON string in cacheJson by the component's source value and parses it. Every
     * default value then overwrites the parsed one, except that for one key, when the parsed data
     * already has a certain entry, an array default is appended to an array from the parsed data.
     * The result is added to the element's data array only when defaults exist.
     */
    private void appendChildData(JSONObject element, JSONObject componentSchema) {
        if (cacheJson == null || componentSchema == null) {
            return;
        }

        String sourceStr = componentSchema.optString(Decoder.decode(new byte[]{}, 160));
        try {
            String dataJsonStr = cacheJson.optString(sourceStr);
            if (TextUtils.isEmpty(dataJsonStr)) {
                return;
            }
            // A parse failure throws and is logged below, leaving the element unchanged.
            JSONObject dateJson = new JSONObject(dataJsonStr);

            JSONObject defaultDataJson = componentSchema.optJSONObject(Decoder.decode(new byte[]{}, 180));
            if (defaultDataJson != null) {
                for (Iterator<String> it = defaultDataJson.keys(); it.hasNext(); ) {
                    String key = it.next();
                    Object dataValue = defaultDataJson.opt(key);
                    if (!TextUtils.equals(key, Decoder.decode(new byte[]{}, 190)) || !dateJson.has(Decoder.decode(new byte[]{}, 251))) {
                        dateJson.put(key, dataValue);
                    } else {
                        if (dataValue instanceof JSONArray) {
                            JsonUtils.appendAll(dateJson.optJSONArray(StringDecoder.decode(new byte[]{}, 212)), (JSONArray) dataValue);
                        }
                    }
                }

                JSONArray dataJsonArray = element.optJSONArray(Decoder.decode(new byte[]{}, 40));
                // When the element has no array under this key, a new one is created.
                if (dataJsonArray == null) {
                    dataJsonArray = new JSONArray();
                }
                dataJsonArray.put(dateJson);
                // The array is written back only when the element lacks this key; an existing
                // array was already extended in place by put.
                if (!element.has(Decoder.decode(new byte[]{}, 246))) {
                    element.put(Decoder.decode(new byte[]{}, 104), dataJsonArray);
                }
            }
        } catch (JSONException e) {
            LogUtils.error(e);
        }
    }

    /**
     * Tree node holding type, title, key, tag, props, an optional source and enabled and hidden
     * flags; the static setters return the value they assign.
     */
    public static class Node2 {

        private String tag;
        private String type;
        private boolean hidden;
        private boolean enabled;
        private String title;
        private String key;

        private Node2 parent;
        /**
         * Null until the first addChild, appendChild or insertChild, so getChildren returns null
         * for a leaf.
         */
        private LinkedList<Node2> children;

        private JSONObject props;            // 属性
        private JSONObject source;


        public static String setKeyOf(Node2 node2, String key) {
            return node2.key = key;
        }

        public static String setTagOf(Node2 node2, String tag) {
            return node2.tag = tag;
        }

        public static String setTypeOf(Node2 node2, String type) {
            return node2.type = type;
        }

        public static Node2 setParentOf(Node2 node2, Node2 parent) {
            return node2.parent = parent;
        }

        public List<Node2> getChildren() {
            return children;
        }

        @Override
        public String toString() {
            return TextHelper.appendStringTwoChars(new StringBuilder(Decoder.decode(new byte[]{}, 237)).append(type).append('\'').append(StringDecoder.decode(new byte[]{}, 173)), title, '\'', '}');
        }

        public JSONObject getSource() {
            return source;
        }

        public static JSONObject getPropsOf(Node2 node2) {
            return node2.props;
        }

        public static JSONObject setSourceOf(Node2 node2, JSONObject source) {
            return node2.source = source;
        }

        public static String setTitleOf(Node2 node2, String title) {
            return node2.title = title;
        }

        public JSONObject getProps() {
            return props;
        }

        public static JSONObject setPropsOf(Node2 node2, JSONObject props) {
            return node2.props = props;
        }

        public String getTitle() {
            return title;
        }

        public String getKey() {
            return key;
        }

        public void setEnabled(boolean enable) {
            enabled = enable;
        }

        public String getType() {
            return type;
        }

        /**
         * Same effect as appendChild: LinkedList.add also appends at the end.
         */
        public void addChild(Node2 node) {
            if (children == null) {
                children = new LinkedList<>();
            }
            children.addLast(node);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setHidden(boolean hide) {
            hidden = hide;
        }

        public void appendChild(Node2 node) {
            if (children == null) {
                children = new LinkedList<>();
            }
            children.add(node);
        }

        /**
         * The index must lie between 0 and the current size or LinkedList.add throws
         * IndexOutOfBoundsException; parseNode's counting keeps it within that range.
         */
        public void insertChild(int i, Node2 child) {
            if (children == null) {
                children = new LinkedList<>();
            }
            children.add(i, child);
        }
    }
}
