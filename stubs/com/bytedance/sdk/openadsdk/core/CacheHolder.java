// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.CacheHolder: the SDK's small key-value cache, held in
// this process (the SDK's own store is not here); only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class CacheHolder {
    private static final CacheHolder sInstance = new CacheHolder();
    private final java.util.Map<String, Object> values = new java.util.concurrent.ConcurrentHashMap<>();
    public CacheHolder() { }
    public static com.bytedance.sdk.openadsdk.core.CacheHolder getInstance() { return sInstance; }
    public static com.bytedance.sdk.component.storage.cache.KeyValueStore getStore() { return null; }
    public static com.bytedance.sdk.component.cache.store.KeyValueStore getCache() { return null; }
    private void set(String key, Object value) { if (key != null && value != null) values.put(key, value); }
    public java.lang.String getString(java.lang.String a0, java.lang.String a1) { Object v = a0 == null ? null : values.get(a0); return v instanceof String ? (String) v : a1; }
    public void putString(java.lang.String a0, java.lang.String a1) { set(a0, a1); }
    public void putBoolean(java.lang.String a0, boolean a1) { set(a0, a1); }
    public boolean getBoolean(java.lang.String a0, boolean a1) { Object v = a0 == null ? null : values.get(a0); return v instanceof Boolean ? (Boolean) v : a1; }
    public void put(java.lang.String a0, long a1) { set(a0, a1); }
    public void put(java.lang.String a0, java.lang.String a1) { set(a0, a1); }
    public long getLong(java.lang.String a0, long a1) { Object v = a0 == null ? null : values.get(a0); return v instanceof Long ? (Long) v : a1; }
    public void putLong(java.lang.String a0, long a1) { set(a0, a1); }
}
