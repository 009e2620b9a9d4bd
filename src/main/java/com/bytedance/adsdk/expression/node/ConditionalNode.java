/*
 * Ternary node whose condition and two branches are set through setters after construction. All
 * three must be set before evaluate or toExpression is called, or a NullPointerException follows.
 * Evaluation runs the condition first and then only the chosen branch, so the other branch's side
 * effects and failures never happen.
 */
package com.bytedance.adsdk.expression.node;

import com.bytedance.adsdk.expression.engine.types.ResultType;
import com.bytedance.adsdk.expression.engine.types.ValueType;
import com.bytedance.adsdk.expression.engine.ast.ExprNode;
import com.bytedance.adsdk.expression.engine.ast.ConditionalExprNode;
import textguard.runtime.literal.format.decode.Decoder;

import java.util.Map;

import org.json.JSONObject;

/**
 * @Description 三目运算
 */
public class ConditionalNode implements ConditionalExprNode {
    private ExprNode condition;
    private ExprNode trueBranch;
    private ExprNode falseBranch;

    @Override
    public void setFalseBranch(ExprNode falseBranch) {
        this.falseBranch = falseBranch;
    }

    @Override
    public void setTrueBranch(ExprNode trueBranch) {
        this.trueBranch = trueBranch;
    }

    @Override
    public String toString() {
        return toExpression();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> json) {
        // A null condition makes the whole expression null rather than choosing the false branch.
        // A non-Boolean result fails with ClassCastException at the cast below.
        Object result = condition.evaluate(json);
        if (result == null) {
            return null;
        }
        return (boolean) result ? trueBranch.evaluate(json) : falseBranch.evaluate(json);
    }

    @Override
    public String toExpression() {
        // The text joins condition, true branch and false branch with two separators and adds no
        // parentheses, so nested ternaries print without grouping.
        return condition.toExpression() + Decoder.decode(new byte[]{}, 224) + trueBranch.toExpression()
                + Decoder.decode(new byte[]{}, 190) + falseBranch.toExpression();
    }

    @Override
    public ResultType getResultType() {
        return ValueType.TERNARY;
    }

    @Override
    public void setCondition(ExprNode condition) {
        this.condition = condition;
    }
}
