// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.store.kv.KeyValueStore: only the members its callers use.
package com.bytedance.sdk.component.store.kv;

public class KeyValueStore {
    public KeyValueStore() { }
    public <T> T get(java.lang.String a0, java.lang.String a1) { return null; }
    public void put(java.lang.String a0, java.lang.String a1) { }
    public <T> T getInt(java.lang.String a0, int a1) { return null; }
    public <T> T getString(java.lang.String a0, java.lang.String a1) { return null; }
    public <T> T getFloat(java.lang.String a0, float a1) { return null; }
    public <T> T getLong(java.lang.String a0, long a1) { return null; }
    public <T> T getBoolean(java.lang.String a0, boolean a1) { return null; }
    public java.util.Set<java.lang.String> getStringSet(java.lang.String a0, java.util.Set a1) { return new java.util.HashSet<>(); }
    public void putInt(java.lang.String a0, int a1) { }
}
