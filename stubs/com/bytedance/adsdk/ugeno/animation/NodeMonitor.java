// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.NodeMonitor: only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public class NodeMonitor {
}
