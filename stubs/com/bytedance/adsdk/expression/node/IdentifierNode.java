// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.node.IdentifierNode: a number the parser read.
package com.bytedance.adsdk.expression.node;

import com.bytedance.adsdk.expression.engine.ast.ExprNode;
import com.bytedance.adsdk.expression.engine.types.ResultType;
import com.bytedance.adsdk.expression.engine.types.ValueType;

import java.util.Map;

import org.json.JSONObject;

public class IdentifierNode implements ExprNode {
    private final String text;

    public IdentifierNode(String text) {
        this.text = text;
    }

    @Override
    public String toExpression() {
        return text;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> json) {
        if (text.indexOf('.') >= 0) {
            return Double.valueOf(text);
        }
        long value = Long.parseLong(text);
        return value == (int) value ? (Object) (int) value : (Object) value;
    }

    @Override
    public ResultType getResultType() {
        return ValueType.NUMBER;
    }
}
