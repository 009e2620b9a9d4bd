// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cache.CacheKeyStrategy: the SDK's on-disk store rule
// for a key (how many entries it keeps); the entries are kept in memory here (AdCacheBackend), so the rule is taken and
// not applied; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache;

public class CacheKeyStrategy {
    private final String key;
    private CacheKeyStrategy(String key) { this.key = key; }
    public static CacheKeyStrategy obtain(String key, int maxCount) { return new CacheKeyStrategy(key); }
    public void apply(int maxCount) { }
}
