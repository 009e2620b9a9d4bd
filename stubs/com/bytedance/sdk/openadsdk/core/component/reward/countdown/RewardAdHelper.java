// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.countdown.RewardAdHelper: only the
// members its callers use. The ad kinds it tells apart are the SDK's; here no ad is of the reward-video kind.
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

public class RewardAdHelper {
    public RewardAdHelper() { }
    public static int getAdType(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad) { return 0; }
}
