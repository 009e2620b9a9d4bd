// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cache.AdCacheBackend: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache;

public class AdCacheBackend {
    public AdCacheBackend() { }
    public AdCacheBackend(int a0) { }
    public void disable(java.lang.String a0) { }
    public void invalidate(java.lang.String a0) { }
    public com.bytedance.sdk.openadsdk.core.cache.AdCacheBackend.CacheResult get(java.lang.String a0, boolean a1, long a2) { return null; }
    public void remove(java.lang.String a0) { }
    public void removeByTag(java.lang.String a0, java.lang.String a1) { }
    public void setEnabledByTag(java.lang.String a0, java.lang.String a1, boolean a2) { }
    public void clear() { }
    public static class CacheQuery {
        public CacheQuery() { }
        public int getMaxCount() { return 0; }
        public java.lang.String getKey() { return null; }
        public boolean isShared() { return false; }
        public Mode getMode() { return Mode.PRIMARY; }
        public enum Mode { PRIMARY, SECONDARY }
        public <T> T getStrategy() { return null; }
        public boolean requiresCurrentVersion() { return false; }
    }
    public static class CacheResult {
        public java.lang.String content;
        public java.lang.Object data;
        public java.lang.Object expireTime;
        public long expiredTime;
        public java.lang.String id;
        public long sgTime;
        public com.bytedance.sdk.openadsdk.core.cache.AdCacheBackend.CacheResult tag;
        public java.lang.Object timestamp;
        public int type;
        public CacheResult() { }
        public CacheResult(java.lang.String content, long expiredTime, long sgTime, java.lang.String id) {
            this.content = content; this.expiredTime = expiredTime; this.sgTime = sgTime; this.id = id;
        }
    }
}
