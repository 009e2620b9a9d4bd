// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings2.SlotSettings: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings2;

public class SlotSettings extends com.bytedance.sdk.openadsdk.core.uv.LogConfig {
    public SlotSettings() { }
}
