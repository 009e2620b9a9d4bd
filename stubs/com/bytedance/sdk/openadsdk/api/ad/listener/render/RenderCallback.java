// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.ad.listener.render.RenderCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.ad.listener.render;

public class RenderCallback {
    public RenderCallback() { }
}
