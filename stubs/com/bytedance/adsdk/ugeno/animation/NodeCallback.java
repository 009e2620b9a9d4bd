// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.NodeCallback: only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public class NodeCallback {
    public void dispatch(com.bytedance.adsdk.ugeno.animation.ViewMessage a0) { }
}
