// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.RewardAd: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward;

public class RewardAd {
    public RewardAd() { }
    public void setRewardVideo(boolean a0) { }
    public void setAdType(int a0) { }
    public void setExpireTime(long a0) { }
    public void prepare() { }
    public void setStatus(int a0) { }
}
