// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardAdCache: the reward ads'
// cache, which is the tree's AdCache of type 7 (playable) or 8, read with or without expired entries.
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

import com.bytedance.sdk.openadsdk.core.cache.AdCache;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

public class RewardAdCache {
    private final AdCache cache;
    private final boolean allowExpired;

    private RewardAdCache(AdCache cache, boolean allowExpired) {
        this.cache = cache;
        this.allowExpired = allowExpired;
    }

    public static RewardAdCache getCache(boolean playable, boolean allowExpired) {
        return new RewardAdCache(AdCache.forType(playable ? 7 : 8), allowExpired);
    }

    public AdInfo2 get(String codeId, long recentThreshold) {
        return cache.get(codeId, allowExpired, recentThreshold);
    }
}
