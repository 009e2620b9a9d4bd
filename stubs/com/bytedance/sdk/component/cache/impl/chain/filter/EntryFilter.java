// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.impl.chain.filter.EntryFilter: only the members its callers use.
package com.bytedance.sdk.component.cache.impl.chain.filter;

public class EntryFilter {
    public void add(com.bytedance.sdk.component.cache.api.CacheEvent a0) { }
    public <T> T evict(int a0, java.util.List a1, int a2) { return null; }
    public java.util.List<com.bytedance.sdk.component.cache.api.CacheEvent> load(int a0, com.bytedance.sdk.component.cache.api.CacheEvent a1, boolean a2, java.util.List a3, java.lang.String a4) { return new java.util.ArrayList<>(); }
    public boolean contains(int a0, java.lang.String a1, com.bytedance.sdk.component.cache.api.CacheEvent a2) { return false; }
}
