// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.CacheModel: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class CacheModel {
    public CacheModel() { }
    public static class storage {
        public storage() { }
        public static class AdCacheBackend {
            public AdCacheBackend() { }
            public AdCacheBackend(int a0) { }
            public void release() { }
            public <T> T query(java.lang.String a0, java.util.List a1) { return null; }
            public void put(java.lang.String a0, com.bytedance.sdk.openadsdk.core.CacheModel.storage.AdCacheBackend.CacheResult a1, boolean a2, long a3) { }
            public void remove(java.lang.String a0, java.lang.String a1) { }
            public static class CacheResult {
                public java.lang.String adId;
                public java.lang.Object payload;
                public CacheResult() { }
            }
        }
    }
}
