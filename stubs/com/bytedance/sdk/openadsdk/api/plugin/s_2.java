// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.plugin.s_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.plugin;

public class s_2 implements android.content.SharedPreferences {
    private static final s_2 sInstance = new s_2();
    public s_2() { }
    public java.util.Map getAll() { return null; }
    public java.lang.String getString(java.lang.String a0, java.lang.String a1) { return null; }
    public java.util.Set getStringSet(java.lang.String a0, java.util.Set a1) { return null; }
    public int getInt(java.lang.String a0, int a1) { return 0; }
    public long getLong(java.lang.String a0, long a1) { return 0; }
    public float getFloat(java.lang.String a0, float a1) { return 0; }
    public boolean getBoolean(java.lang.String a0, boolean a1) { return false; }
    public boolean contains(java.lang.String a0) { return false; }
    public android.content.SharedPreferences.Editor edit() { return null; }
    public void registerOnSharedPreferenceChangeListener(android.content.SharedPreferences.OnSharedPreferenceChangeListener a0) { }
    public void unregisterOnSharedPreferenceChangeListener(android.content.SharedPreferences.OnSharedPreferenceChangeListener a0) { }
    public static com.bytedance.sdk.openadsdk.api.plugin.s_2 s(android.content.Context a0, java.lang.String a1, int a2) { return sInstance; }
}
