// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.task.CacheStore: only the members its callers use.
package com.bytedance.sdk.component.cache.task;

public interface CacheStore {
    void delete(com.bytedance.sdk.component.cache.task.CacheEntry a0);
    void insert(com.bytedance.sdk.component.cache.task.CacheEntry a0);
    void update(com.bytedance.sdk.component.cache.task.CacheEntry a0);
    java.util.List<com.bytedance.sdk.component.cache.task.CacheEntry> queryAll();
}
