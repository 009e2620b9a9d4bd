// Stand-in for the bundled ad SDK class com.bytedance.adsdk.jsonfunc.expression.tree.ExpressionTreeBuilder: only the members its callers use.
package com.bytedance.adsdk.jsonfunc.expression.tree;

public class ExpressionTreeBuilder {
    public ExpressionTreeBuilder() { }
    public static <T> T build(java.util.ArrayList a0, java.lang.String a1, int a2) { return null; }
}
