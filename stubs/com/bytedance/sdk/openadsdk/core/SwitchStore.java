// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.SwitchStore: the SDK's switch values, kept in a
// key-value store of their own; only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class SwitchStore {
    private static final SwitchStore sInstance = new SwitchStore();
    private final com.bytedance.sdk.component.storage.kv.KeyValueStore store = new com.bytedance.sdk.component.storage.kv.KeyValueStore("switch_store");
    public SwitchStore() { }
    public static com.bytedance.sdk.openadsdk.core.SwitchStore getInstance() { return sInstance; }
    public boolean getBoolean(String key, boolean defValue) { return store.getBoolean(key, defValue); }
}
