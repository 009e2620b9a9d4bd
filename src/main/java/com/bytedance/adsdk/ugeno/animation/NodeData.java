/*
 * Parses a JSON animation description into a NodeData holding timing, weight, type, id and one
 * NodeStyle per child object. The string and single-object overloads both funnel into the
 * three-argument parseNode, which hands each child to NodeStyle.parseStyle. Duration, offset and
 * value strings first go through ExpressionParser.resolveTemplate against the widget's JSON and
 * are only then parsed as numbers, so they can refer to state fields. When parentData is given, it
 * is merged into every child before that child is parsed. Sizes of some style types are converted
 * from dp to pixels through the context of the widget's view.
 */
package com.bytedance.adsdk.ugeno.animation;

import obfuscation.strings.decoder.internal.impl.Decoder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.textcodec.runtime.support.StringDecoder;
import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.adsdk.ugeno.expression.ExpressionParser;
import com.bytedance.adsdk.ugeno.util.DensityUtils;
import com.bytedance.adsdk.ugeno.util.JsonUtils;
import com.bytedance.adsdk.ugeno.util.NumberParser;
import com.bytedance.adsdk.ugeno.util.ValueParser;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NodeData {

    private long duration;
    private List<NodeStyle> children;
    private long delay;
    /**
     * -1 when the JSON holds one particular marker string, 0 when the text is not a float,
     * otherwise the parsed value.
     */
    private float weight;
    private String type;
    private String id;

    public long getDuration() {
        return duration;
    }

    public List<NodeStyle> getChildren() {
        return children;
    }

    public long getDelay() {
        return delay;
    }

    public float getWeight() {
        return weight;
    }

    public String getType2() {
        return type;
    }

    public String getId() {
        return id;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setChildren(List<NodeStyle> children) {
        this.children = children;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    /**
     * Returns null for null or empty text and for text that is not valid JSON; the JSONException
     * is logged rather than thrown.
     */
    public static NodeData parseNode(String data, BaseWidget context) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            return parseNode(new JSONObject(data), context);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }

        return null;
    }

    /**
     * Parses the children exactly as they appear, since no parent data is merged into them.
     */
    public static NodeData parseNode(JSONObject object, BaseWidget context) {
        return parseNode(object, null, context);
    }

    /**
     * Returns null for a null object; otherwise every field gets a value, and missing keys fall
     * back to empty strings or zero.
     */
    public static NodeData parseNode(JSONObject object, JSONObject parentData, BaseWidget context) {
        if (object == null) {
            return null;
        }

        NodeData node = new NodeData();
        node.setType(object.optString(StringDecoder.decode(new byte[]{}, 192)));
        String fw = object.optString(Decoder.decode(new byte[]{}, 2));
        // One marker string maps to weight -1; anything else is parsed as a float, e.g. "2.5"
        // gives 2.5 while "abc" or an empty string gives 0.
        if (TextUtils.equals(Decoder.decode(new byte[]{}, 203), fw)) {
            node.setWeight(-1);
        } else {
            try {
                node.setWeight(Float.parseFloat(fw));
            } catch (NumberFormatException e) {
                node.setWeight(0);
            }
        }

        // optLong returns the default 0 when the key is absent or its value cannot be read as a
        // number.
        node.setDelay(object.optLong(Decoder.decode(new byte[]{}, 249), 0));
        //duration字段支持状态字段解析
        String durationStr = object.optString(StringDecoder.decode(new byte[]{}, 117));
        // The raw string may be a template, so it is resolved against the widget's JSON before
        // parsing, and an unparsable result gives 0. The widget is dereferenced here, so a null
        // context throws.
        node.setDuration(NumberParser.parseLong(ExpressionParser.resolveTemplate(durationStr, context.getJson()), 0L));
        node.setId(object.optString(Decoder.decode(new byte[]{}, 184)));

        JSONArray children = object.optJSONArray(StringDecoder.decode(new byte[]{}, 192));
        // Children are set only when the key holds an array; otherwise the children list stays
        // null, not empty.
        if (children != null) {
            List<NodeStyle> list = new ArrayList<>();
            for (int i = 0; i < children.length(); i++) {
                // optJSONObject gives null for an entry that is not an object, and parseStyle then
                // adds a null element to the list.
                JSONObject child = children.optJSONObject(i);
                if (parentData != null) {
                    // The parent's fields are combined into each child through JsonUtils.merge
                    // before the child is parsed.
                    JsonUtils.merge(parentData, child);
                }
                list.add(NodeStyle.parseStyle(child, context));
            }
            node.setChildren(list);
        }

        return node;
    }

    /**
     * One animated property of a node. For one type, margin and height hold start and end colors;
     * for two other types they hold pixel sizes; for all remaining types they hold plain numbers.
     */
    public static class NodeStyle {

        private float margin;
        private long delay;
        private String source;
        private String label;

        private String type;
        private float width;
        private float height;
        private String content;
        private float[] values;
        private long offset;

        public float getMargin() {
            return margin;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String getSource() {
            return source;
        }

        public long getOffset() {
            return offset;
        }

        public float getWidth() {
            return width;
        }

        public float[] getValues() {
            return values;
        }

        public String getLabel() {
            return label;
        }

        public long getDelay() {
            return delay;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setOffset(long offset) {
            this.offset = offset;
        }

        public void setDelay(long delay) {
            this.delay = delay;
        }

        public void setLabel(String label) {
            this.label = label;
        }


        public void setType(String type) {
            this.type = type;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public void setMargin(float margin) {
            this.margin = margin;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setValues(float[] values) {
            this.values = values;
        }

        /**
         * Returns null for a null object. Reads delay, width, source, type and an optional label,
         * fills margin and height according to the type, then reads content, offset and the values
         * array.
         */
        public static NodeStyle parseStyle(JSONObject object, BaseWidget context) {
            if (object == null) {
                return null;
            }

            NodeStyle style = new NodeStyle();
            style.setDelay(object.optLong(StringDecoder.decode(new byte[]{}, 20)));
            String widthStr = object.optString(StringDecoder.decode(new byte[]{}, 206));
            // Uses the same marker rule as the node weight: the marker gives -1, unparsable text
            // gives 0.
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 184), widthStr)) {
                style.setWidth(-1f);
            } else {
                try {
                    style.setWidth(Float.parseFloat(widthStr));
                } catch (NumberFormatException e) {
                    style.setWidth(0f);
                }
            }

            style.setSource(object.optString(Decoder.decode(new byte[]{}, 153)));
            style.setType(object.optString(Decoder.decode(new byte[]{}, 103)));
            // The label is read only for one particular type and stays null for every other type.
            if (TextUtils.equals(style.getType(), Decoder.decode(new byte[]{}, 176))) {
                style.setLabel(object.optString(Decoder.decode(new byte[]{}, 67)));
            }

            // Without a view there is no Context, so the dp branches below are skipped and their
            // types drop into the plain-number branch.
            View view = context.getView();
            Context ctx = view == null ? null : view.getContext();

            // Color type: only the end color is template-resolved, and the start color is parsed
            // as written. The two int colors are stored as floats in margin and height.
            if (TextUtils.equals(style.getType(), StringDecoder.decode(new byte[]{}, 136))) {
                String endColorStr = ExpressionParser.resolveTemplate(object.optString(Decoder.decode(new byte[]{}, 67)), context.getJson());
                int startColor = ValueParser.parseColor(object.optString(Decoder.decode(new byte[]{}, 155)));
                int endColor = ValueParser.parseColor(endColorStr);
                style.setMargin(startColor);
                style.setHeight(endColor);
            } else if ((TextUtils.equals(style.getType(), StringDecoder.decode(new byte[]{}, 183))
                    || TextUtils.equals(style.getType(), StringDecoder.decode(new byte[]{}, 151))) && ctx != null) {
                try {
                    // optDouble yields NaN for a missing or non-numeric key, and that NaN is
                    // passed on to the conversion.
                    float marginDp = (float) object.optDouble(StringDecoder.decode(new byte[]{}, 218));
                    float heightDp = (float) object.optDouble(StringDecoder.decode(new byte[]{}, 237));
                    float marginPx = DensityUtils.dpToPx(ctx, marginDp);
                    float heightPx = DensityUtils.dpToPx(ctx, heightDp);
                    style.setMargin(marginPx);
                    style.setHeight(heightPx);
                } catch (Exception e) {
                    LogUtils.log(Decoder.decode(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 79));
                }
            } else {
                // Plain numbers with no conversion; a missing key gives NaN.
                style.setMargin((float) object.optDouble(Decoder.decode(new byte[]{}, 146)));
                style.setHeight((float) object.optDouble(Decoder.decode(new byte[]{}, 65)));
            }
            style.setContent(object.optString(StringDecoder.decode(new byte[]{}, 234)));
            String offsetStr = object.optString(Decoder.decode(new byte[]{}, 239));
            // Offset may be a template; it is resolved against the widget's JSON and defaults to 0
            // when unparsable.
            style.setOffset(NumberParser.parseLong(ExpressionParser.resolveTemplate(offsetStr, context.getJson()), 0L));

            JSONArray values = object.optJSONArray(StringDecoder.decode(new byte[]{}, 140));
            // Values are set only for a non-empty array; otherwise getValues returns null.
            if (values != null && values.length() > 0) {
                float[] array = new float[values.length()];

                if ((TextUtils.equals(style.getType(), StringDecoder.decode(new byte[]{}, 243))
                        || TextUtils.equals(style.getType(), StringDecoder.decode(new byte[]{}, 9))) && ctx != null) {
                    for (int i = 0; i < values.length(); i++) {
                        // optString turns each entry into text, so plain numbers also pass through
                        // template resolution, e.g. 12 becomes "12" and then 12.0 before the
                        // dp-to-pixel conversion.
                        array[i] = DensityUtils.dpToPx(ctx, (float) toDouble(values.optString(i), context.getJson()));
                    }
                } else {
                    for (int i = 0; i < values.length(); i++) {
                        array[i] = (float) toDouble(values.optString(i), context.getJson());
                    }
                }

                style.setValues(array);
            }

            return style;
        }
    }

    /**
     * Strings are template-resolved and parsed with a fallback of 0.0; Double, Long and Integer
     * are widened; any other type, null included, gives 0, e.g. "abc" gives 0.0 and Integer 7
     * gives 7.0.
     */
    public static double toDouble(Object obj, JSONObject data) {
        if (obj instanceof String) {
            return NumberParser.parseDouble(ExpressionParser.resolveTemplate((String) obj,data), 0.0);
        } else if (obj instanceof Double) {
            return (double) obj;
        } else if (obj instanceof Long) {
            return (long) obj;
        } else if (obj instanceof Integer) {
            return (int) obj;
        }

        return 0;
    }
}
