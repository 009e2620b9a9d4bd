// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.engine.ast.ExprNode: only the members its callers use.
package com.bytedance.adsdk.expression.engine.ast;

public interface ExprNode {
    java.lang.String toExpression();
    java.lang.Object evaluate(java.util.Map<java.lang.String, org.json.JSONObject> a0);
    com.bytedance.adsdk.expression.engine.types.ResultType getResultType();
}
