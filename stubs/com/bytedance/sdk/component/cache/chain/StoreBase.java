// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.chain.StoreBase: only the members its callers use.
package com.bytedance.sdk.component.cache.chain;

public class StoreBase {
    public java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEvent> fetch(int a0, com.bytedance.sdk.component.eventlog.api.CacheEvent a1, boolean a2, java.util.List<java.lang.String> a3, java.lang.String a4) { return new java.util.ArrayList<>(); }
    public boolean checkQuota(int a0, java.lang.String a1, com.bytedance.sdk.component.eventlog.api.CacheEvent a2) { return false; }
    public boolean hasItems(java.lang.String a0) { return false; }
}
