// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cache.AdCacheBackend: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache;

public class AdCacheBackend {
    public AdCacheBackend() { }
    public AdCacheBackend(int a0) { }
    public void disable(java.lang.String a0) { }
    public void invalidate(java.lang.String a0) { }
    // Entries are kept in memory under their key (the SDK keeps them on disk).
    private final java.util.Map<String, CacheResult> entries = new java.util.concurrent.ConcurrentHashMap<>();
    public void put(java.lang.String key, CacheResult result, boolean enabled, long sequence) { if (key != null && result != null) entries.put(key, result); }
    public com.bytedance.sdk.openadsdk.core.cache.AdCacheBackend.CacheResult get(java.lang.String a0, boolean a1, long a2) { return a0 == null ? null : entries.get(a0); }
    public void remove(java.lang.String a0) { if (a0 != null) entries.remove(a0); }
    public void removeByTag(java.lang.String key, java.lang.String tag) {
        CacheResult r = key == null ? null : entries.get(key);
        if (r != null && tag != null && tag.equals(r.tag)) entries.remove(key);
    }
    public void setEnabledByTag(java.lang.String a0, java.lang.String a1, boolean a2) { }
    public void clear() { entries.clear(); }
    public void release() { entries.clear(); }
    // The newest entry of a code id whose ad is not among the excluded ones.
    public CacheResult query(java.lang.String key, java.util.List<java.lang.String> excludedAdIds) {
        CacheResult r = key == null ? null : entries.get(key);
        return r != null && (excludedAdIds == null || !excludedAdIds.contains(r.adId)) ? r : null;
    }
    public void remove(java.lang.String key, java.lang.String adId) {
        CacheResult r = key == null ? null : entries.get(key);
        if (r != null && (adId == null || adId.equals(r.adId))) entries.remove(key);
    }
    // A store query: how many entries a key keeps and which one a read picks (CacheStore.RECENT, HEAD or TAIL).
    public static class CacheQuery {
        private int maxCount;
        private int strategy = CacheStore.TAIL;
        public CacheQuery() { }
        public CacheQuery(int maxCount, int strategy) { this.maxCount = maxCount; this.strategy = strategy; }
        public int getMaxCount() { return maxCount; }
        public java.lang.String getKey() { return null; }
        public boolean isShared() { return false; }
        public Mode getMode() { return Mode.PRIMARY; }
        public enum Mode { PRIMARY, SECONDARY }
        public int getStrategy() { return strategy; }
        public boolean requiresCurrentVersion() { return false; }
    }
    public static class CacheResult {
        public java.lang.String content;
        public java.lang.String data;
        public long expireTime;
        public long expiredTime;
        public java.lang.String id;
        public long sgTime;
        public java.lang.String tag;
        public long timestamp;
        public int type;
        public java.lang.String adId;
        public java.lang.String payload;
        public CacheResult() { }
        public CacheResult(java.lang.String payload, java.lang.String tag, long expireTime, java.lang.String adId) {
            this.payload = payload; this.data = payload; this.content = payload; this.tag = tag;
            this.expireTime = expireTime; this.adId = adId; this.id = adId;
        }
        public CacheResult(java.lang.String content, long expiredTime, long sgTime, java.lang.String id) {
            this.content = content; this.expiredTime = expiredTime; this.sgTime = sgTime; this.id = id;
            this.data = content; this.timestamp = expiredTime; this.expireTime = sgTime; this.tag = id; this.payload = content; this.adId = id;
        }
    }
}
