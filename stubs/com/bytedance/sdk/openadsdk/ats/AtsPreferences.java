// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.ats.AtsPreferences: only the members its callers use.
package com.bytedance.sdk.openadsdk.ats;

public class AtsPreferences extends com.bytedance.sdk.component.storage.prefs.KeyValueStore {
    private static final AtsPreferences sInstance = new AtsPreferences();
    public AtsPreferences() { }
    public static <T> T getPreferences(android.content.Context a0, java.lang.String a1, int a2) { return null; }
    public static com.bytedance.sdk.openadsdk.ats.AtsPreferences getStore(java.lang.String a0) { return sInstance; }
    public static java.io.File getFile(java.lang.String a0) { return null; }
    public java.lang.String getString(java.lang.String a0, java.lang.String a1) { return ""; }
    public void putString(java.lang.String a0, java.lang.String a1) { }
}
