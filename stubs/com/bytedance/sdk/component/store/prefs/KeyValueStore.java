// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.store.prefs.KeyValueStore: only the members its callers use.
package com.bytedance.sdk.component.store.prefs;

public class KeyValueStore {
    public KeyValueStore() { }
    public java.util.Map<java.lang.String, ?> getAll() { return new java.util.HashMap<>(); }
    public void put(java.lang.String a0, java.lang.String a1) { }
    public java.lang.String getString(java.lang.String a0, java.lang.String a1) { return ""; }
    public void remove(java.lang.String a0) { }
    public boolean contains(java.lang.String a0) { return false; }
    public void clear() { }
    public int getInt(java.lang.String a0, int a1) { return 0; }
    public void putInt(java.lang.String a0, int a1) { }
    public <T> T migrate(com.bytedance.sdk.component.store.prefs.KeyValueStore.MigrateCallback a0) { return null; }
    public static class MigrateCallback<P0> {
        public MigrateCallback() { }
    }
}
