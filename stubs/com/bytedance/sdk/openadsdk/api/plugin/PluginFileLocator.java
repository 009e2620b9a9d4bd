// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.plugin;

public class PluginFileLocator extends java.io.File {
    private static final PluginFileLocator sInstance = new PluginFileLocator();
    public PluginFileLocator() { super(""); }
    public static java.io.File getExternalFilesDir(android.content.Context a0, java.lang.Object a1) { return null; }
    public static java.io.File getFilesDir(android.content.Context a0) { return a0.getFilesDir(); }
    public static java.io.File getDir(android.content.Context a0, java.lang.String a1, int a2) { return a0.getDir(a1, a2); }
    public static android.content.SharedPreferences getSharedPreferences(android.content.Context a0, java.lang.String a1, int a2) { return a0.getSharedPreferences(a1, a2); }
    // The SDK's root folder: the app's files folder.
    public static java.io.File getRootDir(android.content.Context a0) { return a0.getFilesDir(); }
    public static java.io.File getPrimaryDir(android.content.Context a0) { return a0.getFilesDir(); }
    public static <T> T getFallbackDir(android.content.Context a0) { return null; }
    public static com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator getLogDir(android.content.Context a0) { return sInstance; }
    public static com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator getCacheDir(android.content.Context a0) { return sInstance; }
    public static java.io.File getDir(android.content.Context a0, java.lang.String a1) { return null; }
    public static com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator locate(android.content.Context a0, java.lang.String a1) { return sInstance; }
    public static <T> T getPreferences(android.content.Context a0, java.lang.String a1, int a2) { return null; }
    public static java.io.File getPluginDir(java.lang.Object a0) { return null; }
    public static java.io.File getPluginDir(java.lang.Object a0, java.lang.Object a1) { return null; }
    public static java.io.File getTypedDir(java.lang.Object a0, java.lang.String a1) { return null; }
    public static java.io.File getBaseDir(java.lang.Object a0) { return null; }
    public static java.io.File getRootDir(com.bytedance.sdk.openadsdk.core.AppContextHolder a0) { return null; }
    public static <T> T getPrimaryDir(com.bytedance.sdk.openadsdk.core.AppContextHolder a0) { return null; }
    public long getLong(java.lang.String a0, long a1) { return 0; }
    public android.content.SharedPreferences.Editor edit() { return null; }
    public void getString(java.lang.String a0, java.lang.Object a1) { }
    public static android.content.SharedPreferences openPrefs(android.content.Context a0, java.lang.String a1, int a2) { return a0.getSharedPreferences(a1, a2); }
}
