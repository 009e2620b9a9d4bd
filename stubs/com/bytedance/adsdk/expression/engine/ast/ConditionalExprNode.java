// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.engine.ast.ConditionalExprNode: only the members its callers use.
package com.bytedance.adsdk.expression.engine.ast;

public interface ConditionalExprNode {
    void setFalseBranch(com.bytedance.adsdk.expression.engine.ast.ExprNode a0);
    void setTrueBranch(com.bytedance.adsdk.expression.engine.ast.ExprNode a0);
    java.lang.Object evaluate(java.util.Map<java.lang.String, org.json.JSONObject> a0);
    java.lang.String toExpression();
    com.bytedance.adsdk.expression.engine.types.ResultType getResultType();
    void setCondition(com.bytedance.adsdk.expression.engine.ast.ExprNode a0);
}
