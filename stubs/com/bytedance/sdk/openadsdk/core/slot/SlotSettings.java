// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.slot.SlotSettings: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.slot;

public class SlotSettings extends com.bytedance.sdk.openadsdk.core.uv.LogConfig {
    public SlotSettings() { }
}
