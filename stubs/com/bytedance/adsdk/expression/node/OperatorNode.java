// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.node.OperatorNode: only the members its callers use.
package com.bytedance.adsdk.expression.node;

public class OperatorNode {
    public OperatorNode() { }
    public OperatorNode(com.bytedance.adsdk.expression.engine.types.Operator a0) { }
}
