// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.store.KeyValueStore: only the members its callers use.
package com.bytedance.sdk.component.cache.store;

public class KeyValueStore {
    public KeyValueStore() { }
    public long getLong(java.lang.String a0, long a1) { return 0; }
}
