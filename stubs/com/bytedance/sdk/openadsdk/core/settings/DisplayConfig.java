// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.DisplayConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class DisplayConfig {
    public DisplayConfig() { }
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
    public int getCount() { return 0; }
    public int getOffset() { return 0; }
    public int getStyle() { return 0; }
}
