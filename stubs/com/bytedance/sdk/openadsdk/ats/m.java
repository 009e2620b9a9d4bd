// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.ats.m: the SDK's named string stores, one
// key-value store per name (s(name)); only the members its callers use.
package com.bytedance.sdk.openadsdk.ats;

public class m {
    private static final java.util.Map<String, m> STORES = new java.util.HashMap<>();
    private final com.bytedance.sdk.component.storage.kv.KeyValueStore store;

    private m(String name) { store = new com.bytedance.sdk.component.storage.kv.KeyValueStore(name); }

    public static synchronized com.bytedance.sdk.openadsdk.ats.m s(java.lang.String name) {
        m store = STORES.get(name);
        if (store == null) {
            store = new m(name);
            STORES.put(name, store);
        }
        return store;
    }

    public java.lang.String s(java.lang.String key, java.lang.String defValue) { return store.getString(key, defValue); }
    public void vf(java.lang.String key, java.lang.String value) { store.putString(key, value); }
}
