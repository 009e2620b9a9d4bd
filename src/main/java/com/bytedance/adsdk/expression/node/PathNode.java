/*
 * Reads a value from one JSONObject in the data map by following a path. resolve splits the path
 * into segments, and resolveSegment walks them one level per recursive call. Each segment is
 * either a plain key, or a name followed by an integer index between two delimiters that selects
 * an element from a JSONArray. An intermediate value may be a JSONObject or a String holding JSON,
 * which is parsed on the spot. A JSONObject.NULL result becomes Java null in evaluate.
 */
package com.bytedance.adsdk.expression.node;

import ad.text.format.TextHelper;

import android.text.TextUtils;

import com.stringkit.runtime.codec.StringDecoder;
import com.bytedance.adsdk.expression.engine.types.ResultType;
import com.bytedance.adsdk.expression.engine.types.ValueType;
import com.bytedance.adsdk.expression.engine.ast.ExprNode;
import com.bytedance.sdk.component.utils.LogUtils;
import textguard.runtime.literal.format.decode.Decoder;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PathNode implements ExprNode {
    private final String path;

    public PathNode(String path) {
        this.path = path;
    }

    @Override
    public String toExpression() {
        return path;
    }

    @Override
    public String toString() {
        StringBuilder StringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, 123)).append(path);
        return TextHelper.appendBytesToString(new byte[]{93}, 160, StringBuilder);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> json) {
        // A null or empty map ends the lookup before any key is read.
        if (json == null || json.size() <= 0) {
            return null;
        }

        // The data object comes from a fixed key. If that key is missing, current is null,
        // resolveSegment returns null at once, and evaluate gives null.
        Object result = resolve(path, json.get(StringDecoder.decode(new byte[]{}, 124)));
        return result == JSONObject.NULL ? null : result;
    }

    @Override
    public ResultType getResultType() {
        return ValueType.VARIABLE;
    }

    /**
     * Path segments are split with String.split, which treats the separator as a regular
     * expression. An empty or null path yields null.
     */
    public Object resolve(String path, JSONObject data) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String[] keys = path.split(StringDecoder.decode(new byte[]{}, 77));
        return resolveSegment(keys, 0, data);
    }

    private Object resolveSegment(String[] parts, int index, JSONObject current) {
        // Ends the recursion with null when no segments are left or the current object is missing.
        if (parts == null || parts.length <= 0 || index >= parts.length || current == null) {
            return null;
        }

        Object value = null;
        String key = parts[index];

        int leftMostIndex = key.indexOf(Decoder.decode(new byte[]{}, 86));
        int rightMostIndex = key.indexOf(Decoder.decode(new byte[]{}, 228));
        // The key is indexed only when both delimiters occur and the opening one comes first;
        // otherwise the whole key, delimiters included, is looked up literally.
        if (leftMostIndex < 0 || rightMostIndex < 0 || leftMostIndex > rightMostIndex) {
            value = current.opt(key);
        } else {
            // The name is the text before the opening delimiter, the index is the text between the
            // delimiters, and anything after the closing delimiter is ignored. For example, a
            // segment with name list and index 2 reads element 2 of current's list array.
            String name = key.substring(0, leftMostIndex);
            int leftIndex = leftMostIndex + 1;
            int rightIndex = rightMostIndex;
            int arrIndex = -1;
            try {
                arrIndex = Integer.parseInt(key.substring(leftIndex, rightIndex));
            } catch (NumberFormatException ex) {
                // An index that is not an integer aborts the whole path with null after logging.
                LogUtils.logThrowable(ex);
                return null;
            }
            Object json = current.opt(name);
            // If the named value is not a JSONArray, or the index is out of range, value stays
            // null.
            if (json instanceof JSONArray) {
                value = ((JSONArray) json).opt(arrIndex);
            }
        }

        // On the last segment the value is returned as found, which can be a JSONObject, a
        // JSONArray or JSONObject.NULL.
        if (index == parts.length - 1) {
            return value;
        } else {
            // A string in the middle of the path is parsed as JSON so that serialized nested
            // objects can be walked. If it is not valid JSON, the raw string becomes the result
            // even though segments remain.
            if (value instanceof String) {
                try {
                    JSONObject json = new JSONObject((String) value);
                    return resolveSegment(parts, index + 1, json);
                } catch (JSONException ex) {
                    LogUtils.logThrowable(ex);
                    return value;
                }
            } else if (value instanceof JSONObject) {
                return resolveSegment(parts, index + 1, (JSONObject) value);
            }
        }
        // Any other intermediate value, such as a number, an array or null, ends the walk with
        // null.
        return null;
    }
}
