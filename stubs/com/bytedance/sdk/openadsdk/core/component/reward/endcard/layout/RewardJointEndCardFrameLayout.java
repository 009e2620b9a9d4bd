// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout.RewardJointEndCardFrameLayout: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout;

public class RewardJointEndCardFrameLayout {
    public RewardJointEndCardFrameLayout() { }
}
