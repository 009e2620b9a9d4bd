// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.layout.BaseLayout: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class BaseLayout extends com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayout {
    public BaseLayout() { }
}
