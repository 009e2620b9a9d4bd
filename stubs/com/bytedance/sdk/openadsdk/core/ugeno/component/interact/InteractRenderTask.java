// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractRenderTask: renders
// an interaction layer's template over the ad view and answers its render callback. The SDK's express render of the
// layer is not in the tree, so the render fails and the callback reports it.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractRenderTask implements Runnable {
    public final InteractComponent component;
    public final android.view.View view;
    public final org.json.JSONObject materials;
    public final android.view.ViewGroup group;
    public final boolean shown;

    public InteractRenderTask(InteractComponent component, android.view.View view, org.json.JSONObject materials,
                              android.view.ViewGroup group, boolean shown) {
        this.component = component;
        this.view = view;
        this.materials = materials;
        this.group = group;
        this.shown = shown;
    }

    @Override
    public void run() {
        new InteractRenderCallback(this).onRenderFail(-1, "");
    }
}
