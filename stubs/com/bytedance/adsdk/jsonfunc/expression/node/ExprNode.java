// Stand-in for the bundled ad SDK class com.bytedance.adsdk.jsonfunc.expression.node.ExprNode: only the members its callers use.
package com.bytedance.adsdk.jsonfunc.expression.node;

public class ExprNode {
    public ExprNode() { }
    public <T> T evaluate(java.util.Map a0) { return null; }
}
