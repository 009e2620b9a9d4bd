// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.store.prefs.KeyValueStore: the same store under this name.
package com.bytedance.sdk.component.store.prefs;

public class KeyValueStore extends com.bytedance.sdk.component.storage.prefs.KeyValueStore {
    public KeyValueStore() { }
    public KeyValueStore(String name) { super(name); }
    public KeyValueStore(android.content.Context context, String name) { super(context, name); }
    // Copies every entry to the callback's target and answers this store.
    public KeyValueStore migrate(MigrateCallback<java.util.Map<String, ?>> callback) {
        if (callback != null) {
            callback.onMigrate(getAll());
        }
        return this;
    }

    public static class MigrateCallback<P0> {
        public MigrateCallback() { }
        public void onMigrate(P0 data) { }
    }
}
