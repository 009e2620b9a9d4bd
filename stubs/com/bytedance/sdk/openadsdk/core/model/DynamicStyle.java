// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.model.DynamicStyle: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class DynamicStyle {
    public DynamicStyle() { }
    public <T> T getWidth() { return null; }
    public <T> T getHeight() { return null; }
}
