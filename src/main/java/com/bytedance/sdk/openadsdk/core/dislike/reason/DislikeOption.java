/*
 * Represents one feedback choice as a tree node with a name, an id, a selected flag and child
 * choices. fromJson builds the tree recursively and drops any child that is null or lacks a name
 * or id. toJson walks the tree the other way and produces output only for valid nodes. It adds a
 * child array only when at least one child was written. Both methods catch every Throwable and
 * return null instead of throwing.
 */
package com.bytedance.sdk.openadsdk.core.dislike.reason;

import android.text.TextUtils;

import com.cipher.strings.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.feedback.model.filter.FilterNode;

import stringguard.runtime.codec.text.impl.TextDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DislikeOption extends FilterNode {

    private String name;
    private String id;
    /**
     * Stays null until the first addChild call, so getChildren can return null; hasChildren checks
     * both null and empty.
     */
    private List<FilterNode> children;
    private boolean selected;

    public DislikeOption(String name, String id) {
        super(null);
        this.name = name;
        this.id = id;
    }

    public static DislikeOption fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        try {
            // The node built here is not validated itself; callers such as DislikeInfo check
            // isValid on the result before using it.
            DislikeOption option = new DislikeOption();
            option.setName(jsonObject.optString(TextDecoder.decode(new byte[] {105, 43, 56, 61, 10}, 81)));
            option.setId(jsonObject.optString(TextDecoder.decode(new byte[] {}, 208)));
            // A missing selected key leaves the option unselected, because optBoolean falls back
            // to false.
            option.setSelected(jsonObject.optBoolean(StringDecoder.decode(new byte[] {}, 41)));
            JSONArray jsonChildArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[] {}, 126));
            if (jsonChildArray != null && jsonChildArray.length() > 0) {
                for (int i = 0; i < jsonChildArray.length(); i++) {
                    // Recursion follows the JSON nesting, so each level of children costs one
                    // nested call.
                    DislikeOption childOpt = fromJson(jsonChildArray.optJSONObject(i));
                    // Only valid children are attached, so every child added through parsing has a
                    // non-empty name and id.
                    if (childOpt != null && childOpt.isValid()) {
                        option.addChild(childOpt);
                    }
                }
            }
            return option;
        } catch (Throwable ignored) {
        }
        return null;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = null;
        try {
            // An invalid node yields null rather than an empty object, which lets callers drop it.
            if (isValid()) {
                jsonObject = new JSONObject();
                jsonObject.put(TextDecoder.decode(new byte[] {}, 219), getName());
                jsonObject.put(TextDecoder.decode(new byte[] {}, 140), getId());
                jsonObject.put(TextDecoder.decode(new byte[] {}, 166), isSelected());

                if (hasChildren()) {
                    JSONArray jsonArray = new JSONArray();
                    List<FilterNode> children = getChildren();
                    // Children that are not DislikeOption instances are left out of the array.
                    for (FilterNode child : children) {
                        if (child instanceof DislikeOption) {
                            jsonArray.put(((DislikeOption) child).toJson());
                        }
                    }
                    // An empty array is omitted, so a node whose children produced no output
                    // serialises as if it had none.
                    if (jsonArray.length() > 0) {
                        jsonObject.put(StringDecoder.decode(new byte[] {}, 185), jsonArray);
                    }
                }
            }
        } catch (Throwable ignored) {
            // A failure while building this node returns null rather than a partly filled object.
            jsonObject = null;
        }
        return jsonObject;
    }

    @Override
    public void addChild(FilterNode child) {
        // Null children are ignored silently, so the list never holds null entries added through
        // this method.
        if (child == null) {
            return;
        }
        if (children == null) {
            children = new ArrayList<>();
        }
        children.add(child);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    @Override
    public List<FilterNode> getChildren() {
        return children;
    }

    @Override
    public boolean isValid() {
        // TextUtils.isEmpty treats both null and "" as empty; e.g. name "a" with id "" is invalid
        // and gets filtered out by parents and DislikeInfo.
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(id);
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.selected = isSelected;
    }

    /**
     * Used by fromJson; the name and id start null, so the node is invalid until both setters give
     * non-empty values.
     */
    public DislikeOption() {
        super(null);
    }
}
