// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.storage.kv.KeyValueStore: only the members its callers use.
package com.bytedance.sdk.component.storage.kv;

public class KeyValueStore {
    public KeyValueStore() { }
    public void put(java.lang.String a0, int a1) { }
    public void put(java.lang.String a0, java.util.HashSet a1) { }
    public <T> T getInt(java.lang.String a0, int a1) { return null; }
    public java.util.Set<java.lang.String> getStringSet(java.lang.String a0, java.lang.Object a1) { return new java.util.HashSet<>(); }
    public void putInt(java.lang.String a0, int a1) { }
    public long getLong(java.lang.String a0, long a1) { return 0; }
    public java.lang.String getString(java.lang.String a0, java.lang.String a1) { return ""; }
    public void remove(java.lang.String a0) { }
    public <T> T getStringSet(java.lang.String a0, java.util.concurrent.CopyOnWriteArraySet a1) { return null; }
    public void putStringSet(java.lang.String a0, java.util.concurrent.CopyOnWriteArraySet a1) { }
    public void clear() { }
    public void putLong(java.lang.String a0, long a1) { }
    public void putString(java.lang.String a0, java.lang.String a1) { }
    public long getLong(java.lang.String a0, int a1) { return 0; }
    public void putBoolean(java.lang.String a0, boolean a1) { }
    public boolean getBoolean(java.lang.String a0, boolean a1) { return false; }
    public java.lang.String getString(java.lang.String a0, java.lang.Object a1) { return ""; }
    public void put(java.lang.String a0) { }
    public <T> T get(java.lang.String a0, java.lang.String a1) { return null; }
}
