// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.RenderInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class RenderInfo {
    public RenderInfo() { }
    public <T> T getPayload() { return null; }
}
