// Stand-in for the bundled ad SDK's reward state of an ad, which AdInfo2.getRewardInfo answers: whether the reward is
// available and whether it was earned; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class RewardInfo {
    private boolean available;
    private boolean completed;
    public RewardInfo() { }
    public boolean isRewardAvailable() { return available; }
    public boolean isRewardCompleted() { return completed; }
}
