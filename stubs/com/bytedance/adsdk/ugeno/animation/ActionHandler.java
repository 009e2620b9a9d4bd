// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.ActionHandler: only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public interface ActionHandler {
    public interface RenderData {
    }
    public interface RenderView {
    }
}
