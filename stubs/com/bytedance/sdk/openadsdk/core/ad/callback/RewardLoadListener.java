// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ad.callback.RewardLoadListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ad.callback;

public class RewardLoadListener {
    public RewardLoadListener() { }
    public void onRewardAdLoaded(com.bytedance.sdk.openadsdk.core.component.reward.RewardAd a0) { }
    public void onRewardAdCached(com.bytedance.sdk.openadsdk.core.component.reward.RewardAd a0) { }
}
