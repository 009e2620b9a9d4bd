// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.parser.VariableOperator: only the members its callers use.
package com.bytedance.adsdk.expression.parser;

public class VariableOperator {
    public VariableOperator() { }
    public int parse(java.lang.String a0, int a1, java.util.Deque<com.bytedance.adsdk.expression.engine.ast.ExprNode> a2, com.bytedance.adsdk.expression.engine.parse.ParseChain a3) { return 0; }
    public <T> T charAt(int a0, java.lang.String a1) { return null; }
}
