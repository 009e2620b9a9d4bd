// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.chain.CacheLayer: only the members its callers use.
package com.bytedance.sdk.component.cache.chain;

public interface CacheLayer {
    void put(com.bytedance.sdk.component.eventlog.api.CacheEvent a0);
    com.bytedance.sdk.component.cache.chain.CacheResult evict(int a0, java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEvent> a1, int a2);
    java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEvent> load(int a0, com.bytedance.sdk.component.eventlog.api.CacheEvent a1, boolean a2, java.util.List<java.lang.String> a3);
    java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEvent> fetch(int a0, com.bytedance.sdk.component.eventlog.api.CacheEvent a1, boolean a2, java.lang.String a3);
    boolean contains(int a0, java.lang.String a1, com.bytedance.sdk.component.eventlog.api.CacheEvent a2);
    default boolean write(int a0, java.lang.String a1, com.bytedance.sdk.component.eventlog.api.CacheEvent a2) { return false; }
    default java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEvent> readBatch(int a0, com.bytedance.sdk.component.eventlog.api.CacheEvent a1, boolean a2, java.lang.String a3) { return new java.util.ArrayList<>(); }
    default void onEvent(com.bytedance.sdk.component.eventlog.api.CacheEvent a0) { }
}
