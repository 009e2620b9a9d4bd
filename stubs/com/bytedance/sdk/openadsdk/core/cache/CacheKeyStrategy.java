// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cache.CacheKeyStrategy: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache;

public class CacheKeyStrategy {
    public CacheKeyStrategy() { }
}
