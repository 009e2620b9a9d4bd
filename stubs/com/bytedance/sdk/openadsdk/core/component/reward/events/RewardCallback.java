// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.events.RewardCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.events;

public class RewardCallback {
    public RewardCallback() { }
    public RewardCallback(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0) { }
}
