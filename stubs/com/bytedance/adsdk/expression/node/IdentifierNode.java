// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.node.IdentifierNode: only the members its callers use.
package com.bytedance.adsdk.expression.node;

public class IdentifierNode {
    public IdentifierNode() { }
    public IdentifierNode(java.lang.String a0) { }
}
