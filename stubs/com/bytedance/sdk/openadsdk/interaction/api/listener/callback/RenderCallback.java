// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.interaction.api.listener.callback.RenderCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.interaction.api.listener.callback;

public class RenderCallback {
    public RenderCallback() { }
}
