// Stand-in for the bundled ad SDK class com.bytedance.adsdk.jsonfunc.expression.parser.ParseChain: only the members its callers use.
package com.bytedance.adsdk.jsonfunc.expression.parser;

public interface ParseChain {
    int parse(java.lang.String a0, int a1, java.util.Deque<com.bytedance.adsdk.jsonfunc.expression.node.ExprNode> a2);
}
