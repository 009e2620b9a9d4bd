// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.click.AdSlot2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.click;

public class AdSlot2 {
    public AdSlot2() { }
    public void onClick(android.view.View a0, com.bytedance.sdk.openadsdk.core.settings.AdClickInfo a1) { }
}
