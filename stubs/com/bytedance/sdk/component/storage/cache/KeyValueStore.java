// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.storage.cache.KeyValueStore: only the members its callers use.
package com.bytedance.sdk.component.storage.cache;

public class KeyValueStore extends com.bytedance.sdk.component.storage.kv.KeyValueStore {
    public KeyValueStore() { }
    public java.lang.String getString(java.lang.String a0, java.lang.String a1) { return ""; }
    public void putBoolean(java.lang.String a0, boolean a1) { }
    public long getLong(java.lang.String a0, long a1) { return 0; }
    public void putString(java.lang.String a0, java.lang.String a1) { }
}
