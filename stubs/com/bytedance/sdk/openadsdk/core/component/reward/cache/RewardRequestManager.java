// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardRequestManager: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

public class RewardRequestManager {
    private static final RewardRequestManager sInstance = new RewardRequestManager();
    public RewardRequestManager() { }
    public static com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardRequestManager getInstance() { return sInstance; }
    public <T> T request(com.bytedance.sdk.openadsdk.model.ad.request.AdModel a0, java.lang.String a1, int a2, com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardRequestCallback a3) { return null; }
}
