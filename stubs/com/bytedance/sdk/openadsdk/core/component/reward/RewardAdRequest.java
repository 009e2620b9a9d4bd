// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.RewardAdRequest: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward;

public class RewardAdRequest {
    public RewardAdRequest() { }
    public RewardAdRequest(android.content.Context context, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad, com.bytedance.sdk.openadsdk.bridge.model.slot.AdModel adModel) { }
    public void setRewardVerify(boolean a0) { }
    public void setRequestType(int a0) { }
    public void setTimeout(long a0) { }
    public void setUseCache() { }
    public void setStatus(int a0) { }
    public void setValid(boolean a0) { }
    public void setRewardAmount(int a0) { }
    public void setRequestCount(int a0) { }
    public void setRewardSource(java.lang.String a0) { }
    public void setRewardName(java.lang.String a0) { }
    public void setPlayable(boolean a0) { }
    public void setCodeId(java.lang.String a0) { }
    public void setActivity(android.app.Activity a0) { }
}
