// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.NodeMonitor: told as the tree builder enters
// each node; only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public interface NodeMonitor {
    void onNodeBegin(NodeTree.Node2 node);
    void onNodeEnter(NodeTree.Node2 node);
}
