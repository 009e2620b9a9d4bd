// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.slot.AdSlot2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.slot;

public class AdSlot2 {
    public AdSlot2() { }
}
