// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardAdCache: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

public class RewardAdCache {
    private static final RewardAdCache sInstance = new RewardAdCache();
    public RewardAdCache() { }
    public static com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardAdCache getCache(boolean a0, boolean a1) { return sInstance; }
    public com.bytedance.sdk.openadsdk.core.settings.AdModel get(java.lang.String a0, long a1) { return null; }
}
