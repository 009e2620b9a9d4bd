// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.storage.cache.KeyValueStore: the same store under this name.
package com.bytedance.sdk.component.storage.cache;

public class KeyValueStore extends com.bytedance.sdk.component.storage.api.KeyValueStore {
    public KeyValueStore(String name) { super(name); }
    public KeyValueStore(android.content.Context context, String name) { super(context, name); }
}
