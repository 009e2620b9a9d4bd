// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.CacheHolder: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class CacheHolder {
    private static final CacheHolder sInstance = new CacheHolder();
    public CacheHolder() { }
    public static com.bytedance.sdk.openadsdk.core.CacheHolder getInstance() { return sInstance; }
    public static com.bytedance.sdk.component.storage.cache.KeyValueStore getStore() { return null; }
    public static com.bytedance.sdk.component.cache.store.KeyValueStore getCache() { return null; }
    public java.lang.String getString(java.lang.String a0, java.lang.String a1) { return ""; }
    public void putString(java.lang.String a0, java.lang.String a1) { }
    public void putBoolean(java.lang.String a0, boolean a1) { }
    public boolean getBoolean(java.lang.String a0, boolean a1) { return false; }
    public void put(java.lang.String a0, long a1) { }
    public void put(java.lang.String a0, java.lang.String a1) { }
    public <T> T getLong(java.lang.String a0, long a1) { return null; }
    public void putLong(java.lang.String a0, long a1) { }
}
