// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.node.OperatorNode: a binary operator; the tree
// builder gives it its two operands.
package com.bytedance.adsdk.expression.node;

import com.bytedance.adsdk.expression.engine.ast.ExprNode;
import com.bytedance.adsdk.expression.engine.types.Operator;
import com.bytedance.adsdk.expression.engine.types.ResultType;

import java.util.Map;

import org.json.JSONObject;

public class OperatorNode implements ExprNode {
    public final Operator operator;
    public ExprNode left;
    public ExprNode right;

    public OperatorNode(Operator operator) {
        this.operator = operator;
    }

    @Override
    public String toExpression() {
        return left.toExpression() + operator.symbol + right.toExpression();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> json) {
        return operator.apply(left.evaluate(json), right.evaluate(json));
    }

    @Override
    public ResultType getResultType() {
        return operator;
    }
}
