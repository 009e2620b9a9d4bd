// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.layout.EndCardLayout: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class EndCardLayout {
    public EndCardLayout() { }
}
