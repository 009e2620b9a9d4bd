// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.storage.api.KeyValueStore: only the members its callers use.
package com.bytedance.sdk.component.storage.api;

public class KeyValueStore {
    public KeyValueStore() { }
    public int getInt(java.lang.String a0, int a1) { return 0; }
    public void putInt(java.lang.String a0, int a1) { }
    public java.util.Map<java.lang.String, ?> getAll() { return new java.util.HashMap<>(); }
    public long getLong(java.lang.String a0, long a1) { return 0; }
    public void putLong(java.lang.String a0, long a1) { }
    public void putString(java.lang.String a0, java.lang.String a1) { }
}
