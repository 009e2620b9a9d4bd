// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.kv.store.KeyValueStore: only the members its callers use.
package com.bytedance.sdk.component.kv.store;

public class KeyValueStore extends com.bytedance.sdk.component.storage.prefs.KeyValueStore {
    public KeyValueStore() { }
    public void disable() { }
    public void clear() { }
    public void putString(java.lang.String a0, java.lang.String a1) { }
    public void getString(java.lang.Object a0, java.lang.String a1) { }
}
