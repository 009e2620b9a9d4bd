// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.store.kv.KeyValueStore: only the members its callers use.
package com.bytedance.sdk.component.store.kv;

public class KeyValueStore {
    public KeyValueStore() { }
    public <T> T get(java.lang.String a0, java.lang.String a1) { return null; }
    public void put(java.lang.String a0, java.lang.String a1) { }
}
