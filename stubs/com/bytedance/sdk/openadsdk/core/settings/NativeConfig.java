// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.NativeConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class NativeConfig {
    public NativeConfig() { }
    public <T> T getStyle() { return null; }
    public <T> T getWidth() { return null; }
    public <T> T getHeight() { return null; }
}
