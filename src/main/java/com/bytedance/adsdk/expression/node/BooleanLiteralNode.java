/*
 * Holds a constant that the constructor resolves from keyword text to TRUE, FALSE or null, and
 * evaluate returns it unchanged whatever the data map holds. getResultType reports BOOLEAN even
 * when the stored value is null.
 */
package com.bytedance.adsdk.expression.node;

import ad.text.format.TextHelper;

import com.stringkit.runtime.codec.StringDecoder;
import com.bytedance.adsdk.expression.engine.types.ResultType;
import com.bytedance.adsdk.expression.engine.types.ValueType;
import com.bytedance.adsdk.expression.engine.ast.ExprNode;
import textguard.runtime.literal.format.decode.Decoder;

import java.util.Map;

import org.json.JSONObject;

public class BooleanLiteralNode implements ExprNode {
    private final Object value;

    /**
     * Case is ignored when matching each of the three keywords. Text that matches none of them
     * throws an IllegalArgumentException with no message, and null text fails on the first
     * equalsIgnoreCase call.
     */
    public BooleanLiteralNode(final String value) {
        if (value.equalsIgnoreCase(Decoder.decode(new byte[]{}, 152))) {
            this.value = Boolean.TRUE;
        } else if (value.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 177))) {
            this.value = Boolean.FALSE;
        } else if (value.equalsIgnoreCase(Decoder.decode(new byte[]{}, 112))) {
            this.value = null;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public String toExpression() {
        // A null value has no toString, so it is written back as a separate literal.
        if (value != null) {
            return value.toString();
        } else {
            return Decoder.decode(new byte[]{}, 184);
        }
    }

    @Override
    public String toString() {
        StringBuilder StringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, 97)).append(value);
        return TextHelper.appendBytesToString(new byte[]{-35}, 76, StringBuilder);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> json) {
        return value;
    }

    @Override
    public ResultType getResultType() {
        return ValueType.BOOLEAN;
    }
}
