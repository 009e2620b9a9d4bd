// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.ats.AtsPreferences: the SDK's named key-value stores
// (one store per name, kept like the SDK's other stores).
package com.bytedance.sdk.openadsdk.ats;

public class AtsPreferences extends com.bytedance.sdk.component.store.prefs.KeyValueStore {
    private static final java.util.Map<java.lang.String, AtsPreferences> stores = new java.util.HashMap<>();
    public AtsPreferences() { }
    public AtsPreferences(java.lang.String name) { super(name); }
    // A named store of the platform's preferences.
    public static android.content.SharedPreferences getPreferences(android.content.Context context, java.lang.String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
    public static synchronized com.bytedance.sdk.openadsdk.ats.AtsPreferences getStore(java.lang.String name) {
        AtsPreferences store = stores.get(name);
        if (store == null) {
            store = new AtsPreferences(name);
            stores.put(name, store);
        }
        return store;
    }
    public static java.io.File getFile(java.lang.String a0) { return null; }
}
