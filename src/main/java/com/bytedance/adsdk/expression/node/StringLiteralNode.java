/*
 * Constant string node: evaluate returns the stored text and ignores the data map, while
 * toExpression wraps the text in delimiter strings to give its source form. toString gives the
 * same text as toExpression.
 */
package com.bytedance.adsdk.expression.node;

import ad.text.format.TextHelper;

import com.bytedance.adsdk.expression.engine.types.ResultType;
import com.bytedance.adsdk.expression.engine.types.ValueType;
import com.bytedance.adsdk.expression.engine.ast.ExprNode;
import textguard.runtime.literal.format.decode.Decoder;

import java.util.Map;

import org.json.JSONObject;

/**
 * @Description String
 */
public class StringLiteralNode implements ExprNode {
    private final String value;

    public StringLiteralNode(String value) {
        this.value = value;
    }

    @Override
    public String toExpression() {
        // The value is appended as it is, with no escaping, so delimiter characters inside it
        // appear verbatim in the output.
        StringBuilder StringBuilder = new StringBuilder(Decoder.decode(new byte[]{}, 156)).append(value);
        return TextHelper.appendBytesOnly(new byte[]{}, 98, StringBuilder);
    }

    @Override
    public String toString() {
        return toExpression();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> json) {
        // The stored text itself is returned, with no delimiters.
        return value;
    }

    @Override
    public ResultType getResultType() {
        return ValueType.STRING;
    }
}
