// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cache.CacheStore: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache;

public interface CacheStore {
    public static final int HEAD = 1;
    public static final int PRIMARY = 2;
    public static final int RECENT = 3;
    public static final int SECONDARY = 4;
    public static final int TAIL = 5;
    void invalidate(java.lang.String a0);
    default void insertEntry(java.lang.String a0, com.bytedance.sdk.openadsdk.core.cache.AdCacheBackend.CacheResult a1, boolean a2, long a3, com.bytedance.sdk.openadsdk.core.cache.AdCacheBackend.CacheQuery a4) { }
    default com.bytedance.sdk.openadsdk.core.cache.AdCacheBackend.CacheResult getEntry(java.lang.String a0, com.bytedance.sdk.openadsdk.core.cache.AdCacheBackend.CacheQuery a1, long a2) { return null; }
    default com.bytedance.sdk.openadsdk.core.cache.AdCacheBackend.CacheResult getEntryExcluding(java.lang.String a0, com.bytedance.sdk.openadsdk.core.cache.AdCacheBackend.CacheQuery a1, long a2, java.util.List<java.lang.String> a3) { return null; }
    default void removeEntry(java.lang.String a0) { }
    default void removeEntries(com.bytedance.sdk.openadsdk.core.cache.AdCacheBackend.CacheQuery a0) { }
    default void removeExpired(java.lang.String a0, com.bytedance.sdk.openadsdk.core.cache.AdCacheBackend.CacheQuery a1) { }
    default void removeByKeys(java.lang.String a0, java.lang.String a1) { }
    default void updateFlag(java.lang.String a0, java.lang.String a1, boolean a2) { }
    default void put(java.lang.String a0, com.bytedance.sdk.openadsdk.core.cache.AdCacheBackend.CacheResult a1, boolean a2, long a3, com.bytedance.sdk.openadsdk.core.cache.AdCacheBackend.CacheQuery a4) { }
    default com.bytedance.sdk.openadsdk.core.cache.AdCacheBackend.CacheResult get(java.lang.String a0, com.bytedance.sdk.openadsdk.core.cache.AdCacheBackend.CacheQuery a1, long a2) { return null; }
    default com.bytedance.sdk.openadsdk.core.cache.AdCacheBackend.CacheResult getWithExclusions(java.lang.String a0, com.bytedance.sdk.openadsdk.core.cache.AdCacheBackend.CacheQuery a1, long a2, java.util.List<java.lang.String> a3) { return null; }
    default void remove(java.lang.String a0) { }
    default void clear(com.bytedance.sdk.openadsdk.core.cache.AdCacheBackend.CacheQuery a0) { }
    default void removeMatching(java.lang.String a0, com.bytedance.sdk.openadsdk.core.cache.AdCacheBackend.CacheQuery a1) { }
    default void removeByTag(java.lang.String a0, java.lang.String a1) { }
    default void setEnabledByTag(java.lang.String a0, java.lang.String a1, boolean a2) { }
}
