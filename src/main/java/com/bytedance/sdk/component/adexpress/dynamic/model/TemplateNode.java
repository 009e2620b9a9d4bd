/*
 * Holds one node of a layout tree: its box coordinates, links to its parent, children and grouped
 * rows, attribute and indexed-text maps, and an AdMaterial style. Sizes, padding, the default-type
 * test and the node's text are read from or written to the DynamicTemplate that the style returns,
 * so setStyle must run before those methods or getIdentifier. getIdentifier joins the style type,
 * node name, grid unit, an index and a state number into one string.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import guard.runtime.builder.support.StringBuilders;
import guard.runtime.text.codec.impl.Decoder;

import android.text.TextUtils;

import com.strings.codec.util.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateNode {
    private Map<String, String> attributes = new HashMap<String, String>();
    private String name;
    private float top;
    private float left;
    private int index;
    private float bottom;
    private float right;
    private float width;
    private float height;
    private float lineHeight;
    /**
     * Keyed by each parsed entry's integer field; a repeated key keeps the last text.
     */
    private Map<Integer, String> texts = new HashMap<Integer, String>();
    private List<TemplateNode> children;
    private TemplateNode parent;
    private AdMaterial style;
    private boolean visible;
    private String type;
    private List<List<TemplateNode>> rows;

    public AdMaterial getStyle() {
        return style;
    }

    public float getWidth() {
        return width;
    }

    /**
     * Sum of getHorizontalPadding (y range plus zoom level value), usable width, min scale and
     * twice the spacing. For example, padding 10, usable width 200, min scale 0 and spacing 4 give
     * 218.
     */
    public float getTotalHeight() {
        DynamicTemplate template = style.getTemplate();
        return getHorizontalPadding() + template.getUsableWidth() + template.getMinScale() + template.getSpacing() * 2;
    }

    public float getLeft() {
        return left;
    }

    public List<TemplateNode> getChildren() {
        return children;
    }

    public boolean isDefaultType() {
        final String background = style.getTemplate().getBackground();
        return TextUtils.equals(background, Decoder.decode(new byte[]{}, 217));
    }

    /**
     * Min height plus max count from the template; getTotalWidth builds on this.
     */
    public int getInnerWidth() {
        DynamicTemplate tpl = style.getTemplate();
        return tpl.getMinHeight() + tpl.getMaxCount();
    }

    /**
     * True if any of nav index, layer, surface or max bitrate is below zero; zero does not count.
     */
    public boolean hasNegativeInset() {
        return style.getTemplate().getNavIndex() < 0 || style.getTemplate().getLayer() < 0
                || style.getTemplate().getSurface() < 0 || style.getTemplate().getMaxBitrate() < 0;
    }

    /**
     * Reads the template keyword, the same value setText writes.
     */
    public String getStyleName() {
        return style.getTemplate().getKeyword();
    }

    public List<List<TemplateNode>> getRows() {
        return rows;
    }

    public String getName() {
        return name;
    }

    public TemplateNode getParent() {
        return parent;
    }

    public int getHorizontalPadding() {
        DynamicTemplate t = style.getTemplate();
        return t.getYRange() + t.getZoomLevelValue();
    }

    /**
     * Inner width plus velocity, weight and twice the spacing. For example, inner width 100,
     * velocity 4, weight 6 and spacing 5 give 120.
     */
    public float getTotalWidth() {
        DynamicTemplate template = style.getTemplate();
        return getInnerWidth() + template.getVelocity() + template.getWeight() + template.getSpacing() * 2;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public Map<Integer, String> getTexts() {
        return texts;
    }

    @Override
    public String toString() {
        return new StringBuilder(StringDecoder.decode(new byte[]{}, 165)).append(name).append('\'')
                .append(Decoder.decode(new byte[]{}, 112)).append(top)
                .append(StringDecoder.decode(new byte[]{}, 92)).append(height)
                .append(StringDecoder.decode(new byte[]{}, 126)).append(left)
                .append(Decoder.decode(new byte[]{}, 58)).append(bottom)
                .append(StringDecoder.decode(new byte[]{}, 123)).append(right)
                .append(StringDecoder.decode(new byte[]{}, 235)).append(style)
                .append(Decoder.decode(new byte[]{}, 109)).append(children)
                .append('}').toString();
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public boolean isVisible() {
        return visible;
    }

    public float getHeight() {
        return height;
    }

    public float getBottom() {
        return bottom;
    }

    public String getType() {
        return type;
    }

    public float getTop() {
        return top;
    }

    /**
     * True for both a null list and an empty one.
     */
    public boolean hasNoChildren() {
        return this.children == null || this.children.size() <= 0;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    /**
     * Stores nothing on this node; the text goes to the style's template keyword, which
     * getStyleName reads back.
     */
    public void setText(String text) {
        style.getTemplate().setKeyword(text);
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * A null or empty array leaves texts untouched. Entries are added without clearing the map, so
     * repeated calls accumulate.
     */
    public void parseTexts(JSONArray texts) {
        try {

            if (texts == null || texts.length() == 0) {
                return;
            }

            for (int i = 0; i < texts.length(); i++) {
                JSONObject text = texts.optJSONObject(i);
                this.texts.put(text.optInt(Decoder.decode(new byte[]{}, 67)), text.optString(Decoder.decode(new byte[]{}, 32)));
            }

        } catch (Throwable e) {
            // malformed entries stop parsing silently
        }
    }

    public void setRows(List<List<TemplateNode>> rows) {
        this.rows = rows;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setStyle(AdMaterial style) {
        this.style = style;
    }

    public void setChildren(List<TemplateNode> children) {
        this.children = children;
    }

    public void setParent(TemplateNode parent) {
        this.parent = parent;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void putAttribute(String key, String value) {
        this.attributes.put(key, value);
    }

    /**
     * Builds a new list of the non-null, non-empty rows in their original order and replaces the
     * field; a null or empty rows is left as is. For example, [[a], [], null, [b]] becomes [[a],
     * [b]].
     */
    public void removeEmptyRows() {
        if (rows == null || rows.size() <= 0) return;
        List<List<TemplateNode>> newRows = new ArrayList<List<TemplateNode>>();
        for (List<TemplateNode> row : rows) {
            if (row != null && row.size() > 0) {
                newRows.add(row);
            }
        }
        rows = newRows;
    }

    /**
     * Needs a non-null style; the grid unit and state number are added only when the template is
     * non-null. The order is style type, separator, name, separator and grid unit, the index
     * through StringBuilders.appendIndex, then a separator and the state number.
     */
    public String getIdentifier(int index) {

        StringBuilder id = new StringBuilder();

        id.append(this.style.getType());
        id.append(Decoder.decode(new byte[]{}, 17));

        id.append(this.name);

        if (this.style.getTemplate() != null) {
            id.append(Decoder.decode(new byte[]{}, 37));
            id.append(this.style.getTemplate().getGridUnit());
        }

        StringBuilders.appendIndex(new byte[]{}, 215, id, index);

        if (this.style.getTemplate() != null) {
            id.append(Decoder.decode(new byte[]{}, 199));
            // each matching message group adds one digit to the state number
            int stateNum = 0;

            // Three groups of decoded messages are checked in turn, and getMessage must not return
            // null here. Matching only the first group gives 1, only the second 2, only the third
            // 3, and none 0. Each later match multiplies by ten first, so matches on the first and
            // third groups would give 13.
            String message = this.style.getTemplate().getMessage();
            if (message.equals(Decoder.decode(new byte[]{}, 36))
                    || message.equals(Decoder.decode(new byte[]{}, 204))
                    || message.equals(Decoder.decode(new byte[]{}, 49))) {
                stateNum = 1;
            }

            message = this.style.getTemplate().getMessage();
            if (message.equals(StringDecoder.decode(new byte[]{}, 152))
                    || message.equals(StringDecoder.decode(new byte[]{}, 191))) {
                stateNum = stateNum * 10 + 2;
            }

            message = this.style.getTemplate().getMessage();
            if (message.equals(Decoder.decode(new byte[]{}, 25))
                    || message.equals(StringDecoder.decode(new byte[]{}, 11))
                    || message.equals(StringDecoder.decode(new byte[]{}, 25))
                    || message.equals(StringDecoder.decode(new byte[]{}, 61))
                    || message.equals(Decoder.decode(new byte[]{}, 243))
                    || message.equals(StringDecoder.decode(new byte[]{}, 221))
                    || message.equals(StringDecoder.decode(new byte[]{}, 179))
                    || message.equals(StringDecoder.decode(new byte[]{}, 98))
                    || message.equals(Decoder.decode(new byte[]{}, 181))) {
                stateNum = stateNum * 10 + 3;
            }

            id.append(stateNum);
        }

        return id.toString();
    }

}
