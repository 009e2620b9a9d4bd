// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.interact.AdWrapper: the ad view's
// host around an interaction layer; the host (the SDK's ad view) is not in the tree, so a failed layer is only taken.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class AdWrapper {
    public AdWrapper() { }
    public void onRenderFailed(android.view.ViewGroup group) { }
}
