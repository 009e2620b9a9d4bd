// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.controller.RenderView: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.controller;

public class RenderView {
    public RenderView() { }
}
