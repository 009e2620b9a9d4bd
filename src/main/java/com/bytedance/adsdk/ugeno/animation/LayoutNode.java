/*
 * Holds one node of a parsed layout: its JSON, its BaseWidget, an index and links to a parent and
 * a single child, so nodes can form a chain. The caller fills each field through its setter;
 * parent can be set but has no getter here.
 */
package com.bytedance.adsdk.ugeno.animation;

import strings.encoded.runtime.codec.decoder.StringDecoder;

import com.encoded.strings.codec.TextDecoder;
import com.bytedance.adsdk.ugeno.config.BaseWidget;

import org.json.JSONObject;

public class LayoutNode {
    private JSONObject json;

    private BaseWidget config;

    private LayoutNode parent;

    /**
     * Position set by the caller through setIndex; it stays 0 until set.
     */
    private int index;

    private LayoutNode child;

    public JSONObject getJson() {
        return json;
    }

    public LayoutNode getChild() {
        return child;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        // Builds a debug string from decoded labels joined with config, index and json, then a
        // closing brace.
        return TextDecoder.decode(new byte[]{}, 237) + config +
                StringDecoder.decode(new byte[]{}, 4) + index +
                TextDecoder.decode(new byte[]{}, 151) + json +
                '}';
    }

    public BaseWidget getConfig() {
        return config;
    }

    public void setParent(LayoutNode parent) {
        this.parent = parent;
    }

    public void setConfig(BaseWidget config) {
        this.config = config;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public void setChild(LayoutNode child) {
        this.child = child;
    }
}
