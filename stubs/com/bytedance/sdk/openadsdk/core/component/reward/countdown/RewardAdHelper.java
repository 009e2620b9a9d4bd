// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.countdown.RewardAdHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

public class RewardAdHelper {
    public RewardAdHelper() { }
}
